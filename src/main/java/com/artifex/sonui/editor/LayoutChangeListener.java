/*
 * Reacts to global layout passes of a NUIDocView in one of two modes fixed at construction. Mode 0
 * runs once: it unregisters itself first, then, unless the view has finished, scrolls the
 * selection into view in reflow mode 1 or rescales reflow otherwise. Any other mode stays
 * registered until the view or its doc view finishes. On each pass it compares the screen
 * orientation with the last one recorded to decide whether to call onOrientationChange.
 */
package com.artifex.sonui.editor;

import android.graphics.Point;
import android.view.ViewTreeObserver;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final NUIDocView docView;
    public final ViewTreeObserver observer;

    public LayoutChangeListener(NUIDocView view, ViewTreeObserver observer, int mode) {
        this.mode = mode;
        this.docView = view;
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        switch (mode) {
            case 0: {
                observer.removeOnGlobalLayoutListener(this);
                NUIDocView view = docView;
                if (view.mFinished)
                    break;
                if (view.mDocView.getReflowMode() == 1) {
                    view.mDocView.scrollSelectionIntoView();
                } else {
                    view.onReflowScale();
                }
                break;
            }
            default: {
                NUIDocView view = docView;
                if (view.mFinished || view.mDocView.finished()) {
                    observer.removeOnGlobalLayoutListener(this);
                } else {
                    // Orientation is 2 when the real screen is wider than it is tall and 1
                    // otherwise, so a square screen counts as 1.
                    int orientation;
                    Point screenSize = Utilities.getRealScreenSize(view.activity());
                    if (screenSize.x > screenSize.y)
                        orientation = 2;
                    else
                        orientation = 1;
                    if (!view.mForceOrientationChange) {
                        // Without a forced change, onOrientationChange runs only when a stored
                        // orientation exists and differs from the new one. For example, last 1 and
                        // now 2 calls it, while last 0 and now 2 does not.
                        if (!(orientation == view.mLastOrientation || view.mLastOrientation == 0))
                            view.onOrientationChange();
                    } else {
                        view.onOrientationChange();
                    }
                    // The force flag is cleared and the new orientation is stored on every pass,
                    // so the next pass compares against this one.
                    view.mForceOrientationChange = false;
                    view.mLastOrientation = orientation;
                }
                break;
            }
        }
    }
}
