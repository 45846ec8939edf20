/*
 * One-shot layout listener. After the next layout pass it scrolls a doc view to make up for a
 * height change by a scale ratio, clears a forced column count, and queues a GlobalLayoutTask of
 * kind 4 for the layout that follows.
 */
package com.artifex.sonui.editor;

import android.view.ViewTreeObserver;

public final class ScrollAfterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DocView docView;
    public final ViewTreeObserver observer;
    public final int originalHeight;
    public final float scaleRatio;

    public ScrollAfterLayoutListener(DocView docView, ViewTreeObserver observer, int height, float ratio) {
        this.docView = docView;
        this.observer = observer;
        this.originalHeight = height;
        this.scaleRatio = ratio;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first, so the scroll and requestLayout below do not trigger this listener again.
        this.observer.removeOnGlobalLayoutListener(this);
        int height = this.originalHeight;
        // For example, height 1000 and ratio 0.8 give delta 1000 - 800 = 200, so the view scrolls
        // up by 200 pixels. A ratio above 1 gives a negative delta and scrolls down.
        int delta = height - ((int) (this.scaleRatio * height));
        this.docView.scrollBy(0, -delta);
        // -1 clears the forced column count before the relayout requested next.
        this.docView.mForceColumnCount = -1;
        this.docView.requestLayout();
        // The observer is fetched again from the view, since a stored ViewTreeObserver can stop
        // being alive.
        ViewTreeObserver obs = this.docView.getViewTreeObserver();
        GlobalLayoutTask task2 = new GlobalLayoutTask(4, this, obs);
        obs.addOnGlobalLayoutListener(task2);
    }
}
