// Stand-in for renamed media3 player internals (playlist holder, item payload, event dispatcher), reached from the
// merged DispatchRunnable (kind 2); media3 is not in the build.
package app.player.messages

import actions.ActionCode

class ItemCell(@JvmField val position: Int)

class MediaItemEntry(@JvmField val payload: Any?)

open class EventDispatcher {
    open fun currentEventTime(): Long = 0L
    open fun sendEvent(time: Long, eventId: Int, payload: ActionCode) {}
}

open class ItemHolder(@JvmField val mediaItems: List<MediaItemEntry>, @JvmField val eventDispatcher: EventDispatcher)
