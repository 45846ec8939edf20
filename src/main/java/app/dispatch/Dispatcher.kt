/*
 * Wraps one of many callback and factory roles in a single class, with the integer `kind` picking
 * the branch in `modules`, `produce` and `onEnabledChanged`. Factory methods return new objects on
 * each call. Content selections go to the shared `Utilities.l` listener. Background work is
 * wrapped in `WeakBelveRa` guard-and-report calls. Apart from `kind`, the class keeps no state of
 * its own.
 */
package app.dispatch

import android.net.Uri
import android.util.Log
import android.view.View
import analytics.events.DeprecatedEventFilter
import com.adapty.errors.AdaptyError
import com.adapty.utils.ErrorCallback
import com.artifex.sonui.editor.NUIDocView
import com.artifex.sonui.editor.Utilities
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import core.ScaleMapper
import core.TaskRunner
import belvera.WeakBelveRa
import imaging.ImageModule
import insets.InsetsListener
import insets.InsetsState
import listeners.OnEnabledChangeListener
import models.ModelRunner
import modules.Module
import modules.ModuleProvider
import producers.Holder
import producers.Producer
import results.Listener
import shapes.DefaultModule
import shapes.ShapeModule
import shapes.StrokeModule
import tagging.Tagged
import text.TextModule
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

class Dispatcher(
    @JvmField val kind: Int
) : ScaleMapper,
    Continuation<Void?, Any?>,
    Producer,
    ErrorCallback,
    InsetsListener,
    OnEnabledChangeListener,
    NUIDocView.SelectImageListener,
    Listener,
    ModuleProvider,
    Tagged {

    /**
     * Each call builds a one-element array; kinds other than 23, 25, 27 and 28 get DefaultModule,
     * so kind 24 yields DefaultModule.
     */
    override fun modules(): Array<Module> =
        when (kind) {
            23    -> arrayOf(ImageModule())
            25    -> arrayOf(TextModule())
            27    -> arrayOf(ShapeModule())
            28    -> arrayOf(StrokeModule())
            else  -> arrayOf(DefaultModule())
        }

    /**
     * Kind 3 gives Holder(true), kinds 4 through 10 give an empty map, list or set, and any other
     * kind (0 or 11, say) an empty ArrayDeque.
     */
    override fun produce(): Any =
        when (kind) {
            3     -> Holder(true)
            4     -> LinkedHashMap<Any?, Any?>()
            5     -> TreeMap<Any?, Any?>()
            6     -> ConcurrentHashMap<Any?, Any?>()
            7     -> ConcurrentSkipListMap<Any?, Any?>()
            8     -> ArrayList<Any?>()
            9     -> LinkedHashSet<Any?>()
            10    -> TreeSet<Any?>()
            else  -> ArrayDeque<Any?>()
        }

    /**
     * Identity mapping, so map(2.5f) returns 2.5f.
     */
    override fun map(value: Float): Float = value

    override fun onEnabledChanged(isEnabled: Boolean) {
        // Only a change to enabled does any work; disabling is ignored.
        if (!isEnabled) return

        when (kind) {
            0 -> {
                val runner = ModelRunner.instance
                // Scheduling happens only while ModelRunner is not guarded, and any Throwable is
                // reported against that class rather than propagated.
                if (!WeakBelveRa.isGuarded(ModelRunner::class.java)) {
                    try {
                        TaskRunner.execute(WorkQueue(12))
                    } catch (t: Throwable) {
                        WeakBelveRa.reportCrash(t, ModelRunner::class.java)
                    }
                }
            }
            else -> {
                // deprecated event filter
                if (!WeakBelveRa.isGuarded(DeprecatedEventFilter::class.java)) {
                    try {
                        // The flag is set before the events are loaded, and a failure in either
                        // step is reported instead of thrown.
                        DeprecatedEventFilter.isFilteringEnabled = true
                        DeprecatedEventFilter.instance.loadDeprecatedEvents()
                    } catch (t: Throwable) {
                        WeakBelveRa.reportCrash(t, DeprecatedEventFilter::class.java)
                    }
                }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: InsetsState): InsetsState {
        val systemBars = insets.impl.getInsets(519)
        // The view's padding copies the selected insets, and the same insets object is returned
        // unchanged.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    override fun onActivityResult(result: Any?) {
        // A null result stays a null Uri, and the listener call is skipped when `Utilities.l` is
        // null.
        val uri = result as Uri?
        val listener = Utilities.l
        listener?.onContentSelected(uri)
    }

    override fun onImageSelected(uri: Uri) {
        // Passes the chosen image to the same listener that onActivityResult uses.
        Utilities.l.onContentSelected(uri)
    }

    override fun then(task: Task<Void?>): Any? {
        val exception = task.exception

        return when {
            // An ApiException with status code 16 is logged as a warning and yields null. Any
            // other outcome reads task.result, which throws if the task failed.
            exception is ApiException &&
                    exception.statusCode == 16 -> {
                Log.w(
                    "AuthUI",
                    "Could not disable auto-sign in, maybe there are no SmartLock accounts available?",
                    exception
                )
                null
            }
            else -> task.result
        }
    }

    override fun onResult(e: AdaptyError?) {
        // With a null error the message reads "Updated Adapty profile: null".
        Log.e(
            "AdaptyUseCase",
            "Updated Adapty profile: " + e?.message
        )
    }
}
