// Stand-in for renamed media3 ExoPlayerImpl internals (player, its component listener, listener set, session-id event); media3 is not in the build.
package app.player.messages

open class PlayerListenerSet { open fun sendEvent(eventFlag: Int, event: Any?) {} }

open class PlayerImpl {
    @JvmField val listeners = PlayerListenerSet()
    open fun verifyApplicationThread() {}
    open fun sendRendererMessage(trackType: Int, messageType: Int, payload: Any?) {}
}

open class ComponentListener(@JvmField val player: PlayerImpl)

class SessionIdEvent(@JvmField val sessionId: Int, @JvmField val kind: Int)
