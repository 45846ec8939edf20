// Stand-in for Facebook SDK app-events internals (AppEventsLoggerImpl state, event parameter extras); the SDK is not served.
package appevents

import java.util.concurrent.ScheduledThreadPoolExecutor

object AppEventsState {
    private val lock = Any()
    @JvmField var scheduler: ScheduledThreadPoolExecutor? = null
    @JvmField val tag = "AppEventsLoggerImpl"
    @JvmField var activateAppLogged = false
    @JvmStatic fun getLock(): Any = lock
    @JvmStatic fun getScheduler(): ScheduledThreadPoolExecutor? = scheduler
}

class EventExtras { companion object { @JvmField val keyMap = HashMap<String, String>() } }
