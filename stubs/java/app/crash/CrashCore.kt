// Stand-in for Crashlytics' CrashlyticsCore.
package app.crash

open class CrashCore {
    @JvmField val controller = Controller()

    class Controller {
        @JvmField val crashMarker = Marker()
        @JvmField val nativeReporter = NativeReporter()
        // Fixed at null here, and hasCrashData is fixed at false, unlike Crashlytics, which reads
        // its session files.
        fun latestSessionId(): String? = null
    }

    class Marker {
        @JvmField var name: Any? = null
        @JvmField var store: Any? = null
    }

    class NativeReporter {
        fun hasCrashData(sessionId: String): Boolean = false
    }
}
