/*
 * Wraps several unrelated background jobs behind one Callable, with kind choosing which branch
 * call runs and target holding the object that branch casts to. Kind 0 snapshots a view into a
 * Base64 JPEG, kind 2 runs a task's worker and posts its result, and kind 3 trims and possibly
 * rebuilds a disk cache. Kinds 1 and 4 return the results of measurement calls. Any other kind,
 * including the 5 set by the binder constructor, runs service checks and then throws.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Process
import android.util.Base64
import android.view.View
import com.google.android.gms.internal.measurement.zzt
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import measurement.EventData
import measurement.MeasurementHost
import measurement.ServiceBinder
import measurement.ServiceChecks

class TaskCallable(val target: Any?, val kind: Int) : Callable<Any?> {
    /**
     * The event and name arguments are not stored; only the binder and kind 5 are kept.
     */
    constructor(binder: ServiceBinder, event: EventData?, name: String?) : this(binder, 5)

    /**
     * The view is held weakly so a pending callable does not keep it alive.
     */
    constructor(view: View) : this(WeakReference(view), 0)

    @Throws(IOException::class)
    override fun call(): Any? {
        return  when (kind) {
            0 -> {
                // A collected view or a zero-sized one gives an empty string, which also avoids
                // Bitmap.createBitmap rejecting zero dimensions.
                val view = (target as WeakReference<*>).get() as View?
                if (view != null && view.width != 0 && view.height != 0) {
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    view.draw(Canvas(bitmap))
                    val stream = ByteArrayOutputStream()
                    // JPEG quality 10 keeps the output small, and NO_WRAP keeps the Base64 text on
                    // one line.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream)
                    Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
                } else {
                    ""
                }
            }
            1 -> (target as FirebaseAnalytics).a.zzG()
            2 -> {
                val task = target as Task<*>
                // taskInvoked is set before the worker runs, so it is true even if the worker
                // fails.
                task.taskInvoked.set(true)
                try {
                    Process.setThreadPriority(10)
                    task.worker.execute()
                    Binder.flushPendingCommands()
                } catch (e: Throwable) {
                    // On failure the task is marked cancelled and the error is rethrown;
                    // postResult(null) runs in every case.
                    task.cancelled.set(true)
                    throw e
                } finally {
                    task.postResult(null)
                }
                null
            }
            3 -> {
                val cache = target as DiskCache
                // Work runs under the cache's lock and only while a writer is open; opCount is
                // reset only after a rebuild.
                synchronized(cache) {
                    if (cache.writer != null) {
                        cache.trimToSize()
                        if (cache.needsRebuild()) {
                            cache.rebuild()
                            cache.opCount = 0
                        }
                    }
                }
                null
            }
            4 -> zzt((target as MeasurementHost).source)
            else -> {
                val binder = target as ServiceBinder
                binder.service.ensureInitialized()
                val scheduler = binder.service.scheduler
                ServiceChecks.requireInitialized(scheduler)
                scheduler.checkOnWorkerThread()
                // The checks above run first, so their own failures take precedence; otherwise
                // this branch always ends in this exception.
                throw IllegalStateException("Unexpected call on client side")
            }
        }
    }
}
