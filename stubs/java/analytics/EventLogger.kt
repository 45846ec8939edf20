// Stand-in for Crashlytics' AnalyticsEventLogger
package analytics

interface EventLogger {
    fun logEvent(bundle: android.os.Bundle?)
}
