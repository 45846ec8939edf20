/*
 * Dispatches a single Runnable to one of twenty-one small tasks chosen by the integer kind,
 * casting target and payload to whatever that branch expects. Branches hand a value to a provider
 * once, collect values, run work under a thread priority and strict-mode policy, complete a future
 * sink from a Callable, notify work listeners, swap a SurfaceTexture under attached players, tag
 * views and record error reports. Any kind outside 0 to 19 falls to the else branch, which the
 * secondary constructor selects with kind 20 to log a non-fatal throwable. Casts are not checked
 * against kind, so a mismatched target or payload fails with ClassCastException only when run()
 * executes.
 */
package app.runner

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.d_2
import appopen.AppOpenController
import arrays.SparseArrayHolder
import audio.EventLogger
import app.adapters.ClientAdapter
import com.microsoft.clarity.k.L
import com.microsoft.clarity.k.n
import components.Collector
import components.Provider
import config.Config
import core.ActionCallback
import core.RecentSignBinding
import core.WorkRequest
import crash.PdfExportController
import crash.ReportSender
import app.dispatch.ComposeUtils
import app.events.EventMetadata
import events.EventUtils
import exec.Releasable
import future.CancelledState
import future.CompletableResult
import inject.ValueRef
import items.ItemHolder
import media.AudioSession
import media.MediaUtil
import player.MessageAction
import player.PlayerHolder
import player.PlayerListener
import queue.QueuedAction
import splash.SplashScreenParams
import state.StateKey
import tasks.TaskAction
import tasks.TaskRunner
import threads.FutureSink
import threads.ThreadConfig
import video.TextureHolder
import views.TagSetter
import work.WorkHolder
import work.WorkListener
import work.WorkQueue
import work.WorkToken
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * Runs one of several small actions, selected by [kind], on [target] with [payload].
 */
class ActionRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> L.b(target as WebView?, payload as L?)
            1 -> n.a(target as n?, payload as Activity?)
            2 -> ComposeUtils.update(target as SparseArrayHolder<*>?, payload as LongSparseArray<*>?)
            3 -> {
                val provider = target as Provider
                // A value may be provided only once: any delegate other than the UNSET sentinel
                // means one was already supplied, and the call throws IllegalStateException.
                val value = payload as ValueRef?
                if (provider.delegate !== Provider.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending listener is read and cleared, and the delegate is set, under the
                // provider's lock; the callback is invoked only after the lock is released.
                val listener = synchronized(provider) {
                    val pending = provider.listener
                    provider.listener = null
                    provider.delegate = value
                    pending
                }
                listener.onProvided(value)
            }
            4 -> {
                val collector = target as Collector
                val value = payload as ValueRef
                synchronized(collector) {
                    // While values is null the reference itself is queued in pending; once values
                    // exists, the dereferenced value is added there directly, both under the
                    // collector's lock.
                    if (collector.values == null) {
                        collector.pending.add(value)
                    } else {
                        collector.values.add(value.get())
                    }
                }
            }
            5 -> {
                val threadConfig = target as ThreadConfig
                // Priority and strict-mode policy apply to the current thread and are set before
                // the wrapped runnable, so they hold while it runs and for later work on the same
                // thread.
                Process.setThreadPriority(threadConfig.priority)
                threadConfig.policy?.let { StrictMode.setThreadPolicy(it) }
                (payload as Runnable).run()
            }
            6 -> {
                val callable = target as Callable<Any?>
                val futureSink = (payload as ClientAdapter).target as FutureSink
                // Any Exception from the Callable is routed to the sink instead of propagating;
                // Errors are not caught and escape run().
                try {
                    futureSink.setResult(callable.call())
                } catch (e: Exception) {
                    futureSink.setException(e)
                }
            }
            7 -> {
                val workQueue = target as WorkQueue
                val request = payload as WorkRequest?
                synchronized(workQueue.lock) {
                    // Every listener is told the request executed, with false as the second
                    // argument, while the queue lock is held; the size is read once before the
                    // loop.
                    val listeners = workQueue.listeners
                    val size = listeners.size
                    var i = 0
                    while (i < size) {
                        val workListener = listeners[i]
                        i++
                        (workListener as WorkListener).onExecuted(request, false)
                    }
                }
            }
            8 -> {
                val workHolder = target as WorkHolder
                val future = payload as CompletableResult<*>?
                if (workHolder.future.value is CancelledState) {
                    future!!.cancel(true)
                }
            }
            9 -> {
                // Fails fast when the held item is missing
                ((target as RecentSignBinding).itemHolder as ItemHolder<*>).item!!
            }
            10 -> {
                val callback = target as ActionCallback
                val m = MediaUtil.sdkLevel
                val player = (callback.playerHolder as PlayerHolder).player
                val pdfViewerSettings = payload as Config?
                player.config = pdfViewerSettings
                player.listeners.send(25, MessageAction(pdfViewerSettings))
            }
            11 -> {
                val callback = target as ActionCallback
                val listener = payload as PlayerListener
                // Synchronizes on the listener before dispatching
                synchronized(listener) {}
                val playerHolder = callback.playerHolder as PlayerHolder
                val m = MediaUtil.sdkLevel
                val collector = playerHolder.player.collector
                // Event info is built for the tracker's current key and dispatched under code 1020
                // with a TaskAction that carries the listener.
                val info = collector.createInfo(collector.tracker.currentKey as StateKey?)
                collector.dispatch(info, 1020, TaskAction(info, listener, 24))
            }
            12 -> {
                val appOpenController = target as AppOpenController
                val token = payload as WorkToken
                (appOpenController.binding as RecentSignBinding).process(token, 3)
                return
            }
            13 -> {
                val tagSetter = target as TagSetter
                val views = payload as Array<View>
                // A tag id of -1 disables that step; with both ids set, each view first gets a
                // nanoTime timestamp under one id and then has the other tag cleared.
                if (tagSetter.timestampTagId != -1) {
                    for (view in views) {
                        view.setTag(tagSetter.timestampTagId, System.nanoTime())
                    }
                }
                if (tagSetter.clearTagId != -1) {
                    for (view in views) {
                        view.setTag(tagSetter.clearTagId, null)
                    }
                }
            }
            14 -> {
                val textureHolder = target as TextureHolder
                val texture = textureHolder.texture
                val surface = textureHolder.surface
                val surfaceTexture = payload as SurfaceTexture?
                val surface2 = Surface(surfaceTexture)
                textureHolder.texture = surfaceTexture
                textureHolder.surface = surface2
                for (playerHolder in (textureHolder.listeners as CopyOnWriteArrayList<PlayerHolder>)) {
                    playerHolder.player.setSurface(surface2)
                }
                texture?.release()
                surface?.release()
            }
            15 -> {
                val context = target as Context
                // getSystemService returns null when the service is unavailable, so the stored
                // audio manager may be null when the session refreshes.
                EventLogger.audioManager = context.getSystemService("audio") as AudioManager?
                (payload as AudioSession).refresh()
            }
            16 -> {
                val runnable = target as Runnable
                val releasable = payload as Releasable
                // release() runs in finally, so the releasable is freed even when the runnable
                // throws.
                try {
                    runnable.run()
                } finally {
                    releasable.release()
                }
            }
            17 -> {
                val splashScreenParams = target as SplashScreenParams
                (payload as d_2).run()
                // Passing 0 for both animations suppresses the transition animation after the
                // splash work has run.
                splashScreenParams.activity.overridePendingTransition(0, 0)
            }
            18 -> {
                (target as ReportSender).send(payload as String?, false)
            }
            19 -> {
                storeLimitedValue()
            }
            else -> {
                this.logNonFatal(target as PdfExportController, payload as Throwable?)
            }
        }
    }

    /**
     * Builds a runnable of kind 20, which run() routes to the else branch to log th as a non-fatal
     * event.
     */
    constructor(controller: PdfExportController?, th: Throwable?) : this(20, controller, th)

    /**
     * The key, after limitLength with 1024, is compared with the stored reference; an equal value
     * returns inside the lock so nothing is queued. A new value is stored with the mark set, and
     * only then, outside the lock, is the transfer task submitted with code 14.
     */
    private fun storeLimitedValue() {
        val controller = target as PdfExportController
        val key = payload as String?
        val transferTask = controller.reportSender.transferTask
        val limited = EventUtils.limitLength(1024, key)
        val current = transferTask.currentValue as AtomicMarkableReference<String?>
        synchronized(current) {
            if (limited == current.reference) {
                return
            }
            current.set(limited, true)
        }
        (transferTask.runner as TaskRunner).queue.submit(QueuedAction(transferTask, 14))
    }

    /**
     * Gives up silently while the session reports it is already handling an event, and with a
     * warning when no session id is open. Otherwise it builds metadata with the time in whole
     * seconds, so 12,345 ms becomes 12, plus an empty map, and hands the throwable, current thread
     * and type "error" to the coordinator.
     */
    private fun logNonFatal(controller: PdfExportController, th: Throwable?) {
        val crashlyticsController = controller.reportSender
        val currentThread = Thread.currentThread()
        val currentTimeMillis = System.currentTimeMillis()
        val sessionRef = crashlyticsController.session
        if (sessionRef != null && sessionRef.handling.get()) {
            return
        }
        val timestamp = currentTimeMillis / 1000L
        val sessionId = crashlyticsController.currentSessionId()
        if (sessionId == null) {
            Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
            return
        }
        val eventMetadata = EventMetadata(sessionId, timestamp, Collections.emptyMap())
        val coordinator = crashlyticsController.coordinator
        val message = "Persisting non-fatal event for session ".plus(sessionId)
        // Level 2 is Log.VERBOSE, so this message is emitted only when verbose logging is enabled
        // for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        coordinator.f(th, currentThread, "error", eventMetadata, false)
    }
}
