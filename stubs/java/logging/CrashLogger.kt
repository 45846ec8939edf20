// Stand-in for Firebase Crashlytics Logger (not served here).
package logging

class CrashLogger {
    fun debug(message: String) {}
    fun warning(message: String, e: Throwable?) {}
    fun canLog(level: Int) = android.util.Log.isLoggable("FirebaseCrashlytics", level)
    companion object { @JvmField val DEFAULT = CrashLogger() }
}
