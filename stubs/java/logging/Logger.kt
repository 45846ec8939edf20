// Stand-in for Crashlytics' Logger and WorkManager's Logger
package logging

class Logger {
    fun debug(message: String) {}

    fun debug(tag: String, message: String) {}

    fun warn(message: String, t: Throwable?) {}

    companion object {
        @JvmField
        val instance = Logger()

        @JvmStatic
        fun get() = instance
    }
}
