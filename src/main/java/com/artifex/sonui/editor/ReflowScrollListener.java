/*
 * One-shot layout listener that adjusts the scroll position after a reflow width change by scaling
 * the vertical offset by the ratio of the old width to the new one.
 */
package com.artifex.sonui.editor;

import android.view.ViewTreeObserver;

public final class ReflowScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewTreeObserver observer;
    public final DocView docView;
    public final int offsetX;
    public final int offsetY;

    public ReflowScrollListener(DocView docView, ViewTreeObserver observer, int py, int px) {
        this.docView = docView;
        this.observer = observer;
        this.offsetX = px;
        this.offsetY = py;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Removed first so it runs for only one layout pass.
        this.observer.removeOnGlobalLayoutListener(this);
        DocView docView = this.docView;
        float rw = docView.getReflowWidth();
        float scale = docView.mLastReflowWidth / rw;
        int offsetY = this.offsetY;
        // Example: last width 400, new width 800 and offsetY 100 give scale 0.5, so callerY = 50 -
        // 100 = -50.
        int callerY = -(offsetY - ((int) (scale * offsetY)));
        docView.scrollBy(-offsetX, callerY);
        // Stored so that the next reflow measures its ratio against this width.
        docView.mLastReflowWidth = rw;
    }
}
