/*
 * Runnable that performs one follow-up action on a DocView, chosen by the action code. Code 0
 * restores the scroll and relayouts, 1 lays out at once, 2 runs afterUndo, and any other value
 * runs afterRedo.
 */
package com.artifex.sonui.editor;

import android.view.ViewTreeObserver;

public final class DocViewActionTask implements Runnable
{
    public final int action;
    public final DocView view;
    
    public DocViewActionTask(final DocView view, final int action) {
        super();
        this.action = action;
        this.view = view;
    }
    
    @Override
    public final void run() {
        switch (this.action) {
            default: {
                this.view.afterRedo();
                return;
            }
            case 2: {
                this.view.afterUndo();
                return;
            }
            case 1: {
                this.view.layoutNow();
                return;
            }
            case 0: {
                final DocView view = this.view;
                // Restores the saved scroll from mViewingState and forces a new layout. It then
                // registers a GlobalLayoutTask with code 5, so further work runs once that layout
                // has happened.
                view.scrollTo(view.mViewingState.scrollX, view.mViewingState.scrollY);
                view.forceLayout();
                final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutTask(5, this, viewTreeObserver));
                return;
            }
        }
    }
}
