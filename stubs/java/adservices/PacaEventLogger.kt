// Stand-in for Facebook SDK GPS PACA (Privacy Sandbox) event logger; the SDK is not served, nothing is logged.
package adservices

object PacaEventLogger {
    val INSTANCE get() = this
    @JvmField var initialized = false
    @JvmField var enabled = false
    @JvmField val TAG = "GpsPacaEventLogger"
    @JvmStatic fun initialize() { initialized = true }
    fun logEvent(applicationId: String, eventName: String?) {}
}
