// Stand-in for Crashlytics' CrashlyticsOriginAnalyticsEventLogger
package crashanalytics

interface OriginEventLogger {
    fun logEvent(bundle: android.os.Bundle?)
}
