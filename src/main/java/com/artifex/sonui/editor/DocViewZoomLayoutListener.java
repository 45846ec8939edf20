/*
 * One-shot global-layout listener that applies a stored zoom scale to a DocView. It then hands
 * scrolling to a GlobalLayoutTask of kind 1, which may in turn chain a kind-2 task that scrolls to
 * scrollX and scrollY.
 */
package com.artifex.sonui.editor;

import android.view.ViewTreeObserver;

/**
 * Rescales the view once layout has settled, then scrolls after the following layout.
 */

public final class DocViewZoomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final float scale;
    public final DocView view;
    /**
     * Target scroll offsets. The scroll runs if at least one of them is zero or more, so passing
     * -1 for both skips it.
     */
    public final int scrollX, scrollY;
    public final ViewTreeObserver observer;

    public DocViewZoomLayoutListener(DocView view, ViewTreeObserver observer, float scale, int scrollX, int scrollY)
    {
        this.view = view;
        this.observer = observer;
        this.scale = scale;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    @Override
    public void onGlobalLayout()
    {
        // The listener removes itself first so the rescale happens on one layout pass only; the
        // observer passed in must be the one this listener was added to.
        observer.removeOnGlobalLayoutListener(this);
        Boolean scrollIfNearPageInScroll = true;
        DocView view = this.view;
        view.rescale(scale, 0, 0, scrollIfNearPageInScroll);
        view.requestLayout();
        // do the scroll after next layout
        ViewTreeObserver updatedObserver = view.getViewTreeObserver();
        updatedObserver.addOnGlobalLayoutListener(new GlobalLayoutTask(1, this, updatedObserver));
    }
}
