// Stand-in for Crashlytics' AnalyticsEventReceiver
package analytics

interface EventReceiver {
    fun onEvent(bundle: android.os.Bundle?, name: String?)
}
