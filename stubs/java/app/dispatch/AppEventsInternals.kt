// Stand-in for renamed Facebook SDK app-events internals (AccessTokenAppIdPair, AppEvent, SessionEventsState,
// AppEventCollection, AppEventQueue, AppEventStore, InternalAppEventsLogger); the SDK is not served, nothing is sent.
package app.dispatch

import android.content.Context
import android.os.Bundle
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

class AccessTokenAppId(@JvmField val applicationId: String)

class AppEvent(@JvmField val name: String, @JvmField val isImplicit: Boolean, @JvmField val json: JSONObject?)

class EventList { @JvmField val events = ArrayList<AppEvent>(); fun addEvent(event: AppEvent) { events.add(event) } }

class EventCollection {
    private val states = HashMap<AccessTokenAppId, EventList>()
    fun eventsFor(id: AccessTokenAppId): EventList? = states.getOrPut(id) { EventList() }
    fun eventCount(): Int = states.values.sumOf { it.events.size }
}

object EventQueue {
    @JvmField val eventCollection = EventCollection()
    @JvmField val store = EventCollection()
    @JvmField var scheduledFuture: ScheduledFuture<*>? = null
    @JvmField val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField val executor: ScheduledExecutorService = scheduler
    @JvmField val flushRunnable = Runnable { flush(0) }
    /**
     * Only clears the scheduled future here. The Facebook SDK's flush sends queued events to the
     * Graph API.
     */
    @JvmStatic fun flush(reason: Int) { scheduledFuture = null }
}

/**
 * Keeps nothing, whereas the SDK's AppEventStore writes events to disk.
 */
object EventStore { @JvmStatic fun persist(id: AccessTokenAppId, events: EventList) {} }

class EventsLogger(context: Context?, applicationId: String?) {
    /**
     * Drops every event, where the SDK queues them for sending.
     */
    fun logEvent(params: Bundle?, eventName: String?) {}
    fun logInternalEvent(params: Bundle, eventName: String) {}
    companion object { @JvmField val TAG = "AppEventsLogger" }
}
