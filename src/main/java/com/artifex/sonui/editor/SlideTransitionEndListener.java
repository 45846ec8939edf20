/*
 * End-of-animation callback for slide transitions that use two ClippedImageViews inside the slide
 * show's inner container. Several animations share the view's pendingAnimations count, and each
 * end decrements it. Only the end that brings the count to zero shows the page, removes both image
 * views and calls endTransition with the other layout and this page. Every call then cancels its
 * own ViewPropertyAnimator and clears its listener, and both modes run the same steps.
 */
package com.artifex.sonui.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class SlideTransitionEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SlideShowView slideShowView;
    public final SlideShowPageLayout pageLayout;
    public final ClippedImageView fromView;
    public final ClippedImageView toView;
    public final SlideShowPageLayout otherLayout;
    public final ViewPropertyAnimator animator;

    public SlideTransitionEndListener(SlideShowView slideShowView, SlideShowPageLayout render_view, ClippedImageView from_img_view, ClippedImageView to_img_view, SlideShowPageLayout other_render_view, ViewPropertyAnimator transition_anim, int i) {
        this.mode = i;
        this.slideShowView = slideShowView;
        this.pageLayout = render_view;
        this.fromView = from_img_view;
        this.toView = to_img_view;
        this.otherLayout = other_render_view;
        this.animator = transition_anim;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                SlideShowView slideShowView = this.slideShowView;
                // Example: with two animations pending, the first end lowers the count to 1 and
                // only cleans up its animator; the second lowers it to 0 and finishes the
                // transition.
                int i = slideShowView.pendingAnimations - 1;
                slideShowView.pendingAnimations = i;
                if (i == 0) {
                    SlideShowPageLayout render_view = this.pageLayout;
                    // The page is shown before the image views are removed.
                    render_view.setVisibility(View.VISIBLE);
                    slideShowView.innerContainer.removeView(this.fromView);
                    slideShowView.innerContainer.removeView(this.toView);
                    SlideShowView.endTransition(this.otherLayout, render_view);
                }
                ViewPropertyAnimator transition_anim = this.animator;
                // Cancel and listener clearing run on every end, not just the last one.
                transition_anim.cancel();
                transition_anim.setListener(null);
                return;
            default:
                SlideShowView slideShowView2 = this.slideShowView;
                int i2 = slideShowView2.pendingAnimations - 1;
                slideShowView2.pendingAnimations = i2;
                if (i2 == 0) {
                    SlideShowPageLayout render_view2 = this.pageLayout;
                    // 0 equals View.VISIBLE, as in mode 0.
                    render_view2.setVisibility(0);
                    slideShowView2.innerContainer.removeView(this.fromView);
                    slideShowView2.innerContainer.removeView(this.toView);
                    SlideShowView.endTransition(this.otherLayout, render_view2);
                }
                ViewPropertyAnimator transition_anim2 = this.animator;
                transition_anim2.cancel();
                transition_anim2.setListener(null);
                return;
        }
    }
}
