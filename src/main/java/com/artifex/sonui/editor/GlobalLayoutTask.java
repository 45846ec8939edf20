/*
 * One-shot global-layout listener that runs one of nine post-layout actions, picked by kind. Every
 * branch removes this listener first, so each instance acts on a single layout pass. The expected
 * class of target depends on kind and is cast without checks, so a mismatched pairing throws
 * ClassCastException. observerOrArg is the ViewTreeObserver to remove from, except in kind 7,
 * where it is a ViewGroup and removal goes through the doc view's own observer. Kinds 1 and 2 form
 * a chain started by DocViewZoomLayoutListener: kind 1 updates the view after resizing and, when
 * an offset is set, registers kind 2 to scroll.
 */
package com.artifex.sonui.editor;

import android.os.Handler;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.artifex.solib.DelayedRetryRunnable;

public final class GlobalLayoutTask implements ViewTreeObserver.OnGlobalLayoutListener
{
    /**
     * The observer this listener is registered on, or for kind 7 the ViewGroup handed to
     * enforceInitialShowUI.
     */
    public final Object observerOrArg;
    public final int kind;
    /**
     * The object the action works on; for kind 2 it is the kind-1 task, not the zoom listener
     * itself.
     */
    public final Object target;

    public GlobalLayoutTask(int kind, Object target, Object observerOrArg)
    {
        this.kind = kind;
        this.target = target;
        this.observerOrArg = observerOrArg;
    }

    /**
     * Wraps another listener so that it runs on one layout pass only, because this wrapper removes
     * itself before calling it.
     */
    public GlobalLayoutTask(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener)
    {
        kind = 6;
        this.observerOrArg = observer;
        target = listener;
    }

    @Override
    public void onGlobalLayout()
    {
        Object target = GlobalLayoutTask.this.target;
        Object observerOrArg = this.observerOrArg;

        switch (kind)
        {
            case 0:
            {
                ((ViewTreeObserver) observerOrArg).removeOnGlobalLayoutListener(this);
                DocListPagesView docListView = (DocListPagesView) target;
                // restore the scroll position
                int page = docListView.getCurrentPage();
                if (page >= 0)
                {
                    Handler handler = new Handler();
                    // The restore is deferred by 100 ms by posting a DelayedRetryRunnable built
                    // from the page, the constant 3 and this task.
                    handler.postDelayed(new DelayedRetryRunnable(page, 3, this), 100);
                }
                // mForceColumnCount is reset to -1 whether or not a current page was found.
                docListView.mForceColumnCount = -1;
                break;
            }

            // the view has been rescaled; scroll after the next layout
            case 1:
            {
                ((ViewTreeObserver) observerOrArg).removeOnGlobalLayoutListener(this);
                DocViewZoomLayoutListener zoomListener = ((DocViewZoomLayoutListener) target);
                DocView docView = zoomListener.view;
                docView.updateAfterResize();
                // Example: with scrollX -1 and scrollY 200 the scroll is still scheduled, because
                // either offset at zero or above is enough; only two negative offsets skip it.
                if (zoomListener.scrollX >= 0 || zoomListener.scrollY >= 0)
                {
                    docView.requestLayout();
                    ViewTreeObserver observer = docView.getViewTreeObserver();
                    // The kind-2 task receives this task as its target and unwraps it twice to
                    // reach the zoom listener's view and offsets.
                    observer.addOnGlobalLayoutListener(new GlobalLayoutTask(2, this, observer));
                }
                break;
            }

            // apply the scroll position kept by the zoom listener
            case 2:
            {
                ((ViewTreeObserver) observerOrArg).removeOnGlobalLayoutListener(this);
                DocViewZoomLayoutListener zoomListener = ((DocViewZoomLayoutListener) ((GlobalLayoutTask) target).target);
                zoomListener.view.scrollTo(zoomListener.scrollX, zoomListener.scrollY);
                break;
            }

            // screen rotated
            case 3:
            {
                ((ViewTreeObserver) observerOrArg).removeOnGlobalLayoutListener(this);
                ((DocView) target).onOrientationChange();
                break;
            }

            case 4:
            {
                ((ViewTreeObserver) observerOrArg).removeOnGlobalLayoutListener(this);
                DocView docView = ((ScrollAfterLayoutListener) target).docView;
                // The scroll is refreshed in every view mode except 1.
                if (docView.viewMode != 1)
                {
                    docView.updateScroll(true);
                }
                break;
            }

            // invalidate for post-fling animation changes
            case 5:
            {
                ((ViewTreeObserver) observerOrArg).removeOnGlobalLayoutListener(this);
                DocViewActionTask task = (DocViewActionTask) target;
                task.view.invalidate();
                task.view.onEndFling();
                break;
            }

            // forward a single layout pass to the wrapped listener
            case 6:
            {
                ((ViewTreeObserver) observerOrArg).removeOnGlobalLayoutListener(this);
                ((ViewTreeObserver.OnGlobalLayoutListener) target).onGlobalLayout();
                break;
            }

            // enforce ui mode initial setting after the first layout
            case 7:
            {
                NUIDocView docView = (NUIDocView) target;
                // Removal uses the doc view's current observer, because in this kind observerOrArg
                // holds a ViewGroup.
                docView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // firstLayoutDone lets this run once per doc view even if several kind-7 tasks
                // fire; it is set only after afterFirstLayoutComplete returns.
                if (!docView.firstLayoutDone)
                {
                    // apply the initial setting if present
                    docView.enforceInitialShowUI((ViewGroup) observerOrArg);
                    docView.afterFirstLayoutComplete();
                    docView.firstLayoutDone = true;
                }
                break;
            }

            default:
            {
                ((ViewTreeObserver) observerOrArg).removeOnGlobalLayoutListener(this);
                // Any kind not handled above lands here and expects an NUIDocViewXls whose doc
                // view is a DocExcelView.
                DocExcelView docExcelView = (DocExcelView) ((NUIDocViewXls) target).getDocView();
                docExcelView.scrollSelectedCellAboveKeyboard();
                break;
            }
        }
    }
}
