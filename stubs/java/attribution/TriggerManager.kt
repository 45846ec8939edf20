// Stand-in for Facebook SDK attribution internals (GPS ARA trigger manager, on-device event task); the SDK is not served.
package attribution

import app.dispatch.AppEvent

class EventTask(@JvmField val applicationId: String, @JvmField val event: AppEvent, @JvmField val kind: Int) : Runnable { override fun run() {} }

class TriggerManager { fun processEvent(applicationId: String, event: AppEvent) {} companion object { @JvmField val instance = TriggerManager() } }
