/*
 * Reports this app's own not-responding state as a saved event, once per distinct main-thread
 * stack trace. It asks ActivityManager for processes in an error state and keeps only the
 * not-responding entries whose uid matches this process. For each, it serialises the main thread's
 * stack frames into a JSON array string. It saves an event through EventLogger only when that
 * string differs from the one kept in lastStackTrace and AppPreferences accepts the thread.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.dispatch.WorkQueue
import a.AppPreferences
import belvera.WeakBelveRa
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import z5.EventLogger

object AnrReporter {
    @JvmField
    val UID = Process.myUid()
    @JvmField
    val EXECUTOR: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField
    var lastStackTrace = ""


    @JvmField
    val sampler = WorkQueue(17)

    @JvmStatic
    fun reportAnr(manager: ActivityManager) {
        // Skip all work for this class when WeakBelveRa reports it as guarded.
        if (WeakBelveRa.isGuarded(AnrReporter::class.java)) return
        try {
            // processesInErrorState yields null when no process is in an error state, so there is
            // nothing to scan.
            val errorProcesses = manager.processesInErrorState ?: return
            for (process in errorProcesses) {
                // condition 2 is ProcessErrorStateInfo.NOT_RESPONDING
                if (process.condition == 2 && process.uid == UID) {
                    // The main looper's thread is the one that blocks in this case, so its frames
                    // are the ones captured.
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = mainThread.stackTrace
                    val lines = JSONArray()
                    for (frame in stackTrace) {
                        lines.put(frame.toString())
                    }
                    val currentTrace = lines.toString()
                    // Polls repeated during one hang usually capture the same frames, and this
                    // check drops them. A second matching entry in one scan is also skipped if its
                    // trace is unchanged.
                    if (currentTrace != lastStackTrace && AppPreferences.isTrackedThread(mainThread)) {
                        // This is set before save(), so a trace whose save throws is still treated
                        // as seen and is not retried.
                        lastStackTrace = currentTrace
                        EventLogger.create(process.shortMsg, currentTrace).save()
                    }
                }
            }
        } catch (t: Throwable) {
            // Any failure is handed to WeakBelveRa instead of propagating.
            WeakBelveRa.reportCrash(t, AnrReporter::class.java)
        }
    }
}
