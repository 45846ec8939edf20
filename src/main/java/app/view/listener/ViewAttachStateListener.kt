/*
 * Handles attach and detach for one view, with behavior set by kind; the target is cast to a
 * different type for each kind. On attach, kind 0 adds the target as a draw listener, kind 3
 * registers a touch-exploration wrapper, and kind 4 adds a MeasureOwner's accessibility listeners.
 * On detach, popup and dropdown helpers drop their global layout listener, kinds 3 and 4 remove
 * their accessibility listeners, and a ContentSlot is disposed unless an ancestor is a pooling
 * container. Any other kind cancels a Job. Kinds 0, 1 and 2 and the Job case also unregister this
 * listener, so they act once; kinds 3, 4 and 5 keep listening.
 */
package app.view.listener

import accessibility.TouchExplorationListener
import android.view.View
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import compose.ContentSlot
import compose.MeasureOwner
import kotlinx.coroutines.Job
import popup.DropdownLayoutHelper
import popup.PopupLayoutHelper
import widget.AccessibleView

class ViewAttachStateListener(
    private val target: Any,
    private val kind: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {
                val listener = target as ViewDrawListener
                view.viewTreeObserver.addOnDrawListener(listener)
                // Removing itself right after adding the draw listener limits kind 0 to the first
                // attach.
                view.removeOnAttachStateChangeListener(this)
            }
            3 -> {
                hookC(view)
            }
            4 -> {
                hookD(view)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                // A kind 0 view that detaches before it ever attached also stops listening.
                view.removeOnAttachStateChangeListener(this)
            }
            1 -> {
                hookA(view)
            }
            2 -> {
                hookB(view)
            }
            3 -> {
                hookE(view)
            }
            4 -> {
                hookF(view)
            }
            5 -> {
                hookG(view)
            }
            else -> {
                // Cancels the job bound to the view
                view.removeOnAttachStateChangeListener(this)
                val job = target as Job
                // With a null cause, cancel uses a default CancellationException.
                job.cancel(null)
            }
        }
    }

    private fun hookA(view: View) {
        val pm = target as PopupLayoutHelper
        val observer = pm.observer
        if (observer != null) {
            // A dead observer throws when used, so the view's current observer replaces it before
            // the removal.
            if (!observer.isAlive) {
                pm.observer = view.viewTreeObserver
            }
            val vto = pm.observer
            // Removing a layout listener that is not registered has no effect.
            vto?.removeGlobalOnLayoutListener(pm.layoutListener)
        }
        view.removeOnAttachStateChangeListener(this)
    }

    private fun hookB(view: View) {
        val dm = target as DropdownLayoutHelper
        val observer = dm.observer
        if (observer != null) {
            if (!observer.isAlive) {
                dm.observer = view.viewTreeObserver
            }
            val vto = dm.observer
            // The dropdown helper gets the same steps as hookA: replace a dead observer, then
            // remove the listener.
            vto?.removeGlobalOnLayoutListener(dm.layoutListener)
        }
        view.removeOnAttachStateChangeListener(this)
    }

    private fun hookC(view: View) {
        val accessibleView = target as AccessibleView
        val listener = accessibleView.touchListener
        if (listener != null) {
            val manager = accessibleView.accessibilityManager
            if (manager != null) {
                // Checks the target's own attachment, not the view passed in, before registering.
                if (accessibleView.isAttachedToWindow) {
                    val wrapper = TouchExplorationListener(listener)
                    manager.addTouchExplorationStateChangeListener(wrapper)
                }
            }
        }
    }

    private fun hookD(view: View) {
        val delegate = target as MeasureOwner
        val manager = delegate.accessibilityManager
        manager.addAccessibilityStateChangeListener(delegate.accessibilityStateListener)
        manager.addTouchExplorationStateChangeListener(delegate.touchExplorationListener)
    }

    private fun hookE(view: View) {
        val accessibleView = target as AccessibleView
        val listener = accessibleView.touchListener
        if (listener != null) {
            val manager = accessibleView.accessibilityManager
            if (manager != null) {
                val wrapper = TouchExplorationListener(listener)
                manager.removeTouchExplorationStateChangeListener(wrapper)
            }
        }
    }

    private fun hookF(view: View) {
        val delegate = target as MeasureOwner
        // Pending retry callbacks are cleared before the listeners are removed, so none runs after
        // detach.
        delegate.handler.removeCallbacks(delegate.retryRunnable)
        val manager = delegate.accessibilityManager
        manager.removeAccessibilityStateChangeListener(delegate.accessibilityStateListener)
        manager.removeTouchExplorationStateChangeListener(delegate.touchExplorationListener)
    }

    private fun hookG(view: View) {
        val composition = target as ContentSlot
        val parent = composition.parent
        // The walk stops at the first null parent, and a null start gives an empty sequence, so a
        // slot with no parent is always disposed.
        val isPoolingContainer = generateSequence(parent) { it.parent }
            .any { candidate ->
                val candidateView = candidate as? View
                // An ancestor counts only if it is a View whose pooling tag is Boolean true; a
                // missing or non-Boolean tag counts as false.
                candidateView?.let { (it.getTag(R.id.is_pooling_container_tag) as? Boolean) ?: false } ?: false
            }
        if (!isPoolingContainer) {
            // Compositions inside a pooling container are kept when the view detaches.
            composition.disposeComposition()
        }
    }
}
