package helpers

import android.app.Application

/** The app's uncaught-exception handler: hands every crash on to the handler that was set before it. */
class CrashHandler(private val application: Application) : Thread.UncaughtExceptionHandler {
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        previous?.uncaughtException(thread, throwable)
    }
}
