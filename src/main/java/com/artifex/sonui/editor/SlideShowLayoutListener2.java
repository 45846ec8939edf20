/*
 * One-shot global layout listener for a SlideShowView. After the next layout of the slide
 * container it removes itself. It then resizes to the container's laid-out size for action 0, or
 * moves to the next slide for any other action.
 */
package com.artifex.sonui.editor;

import android.view.ViewTreeObserver;

public final class SlideShowLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final int action;
    public final SlideShowView view;

    public SlideShowLayoutListener2(final SlideShowView view, final int action) {
        super();
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.action) {
            default: {
                final SlideShowView view = this.view;
                // Removing the listener first stops it from running again on later layout passes.
                view.mSlideContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                view.nextSlide();
                return;
            }
            case 0: {
                final SlideShowView view2 = this.view;
                view2.mSlideContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The container's width and height are read here, after layout, when they reflect
                // its measured size.
                view2.resize(view2.mSlideContainer.getWidth(), view2.mSlideContainer.getHeight(), true);
                return;
            }
        }
    }
}
