/*
 * End-of-animation callback for slide show page transitions, where mode chooses the cleanup and
 * every mode decrements the view's pendingAnimations count. Modes 0 and 1 finish through
 * endTransition, passing the two page layouts in opposite orders. Modes 2 and 3 clear the finished
 * page's animation tiles and start the other page's slide animations. Any other mode resets the
 * page's translation, then detaches and cancels the ViewPropertyAnimator passed as target.
 */
package com.artifex.sonui.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class SlideShowAnimationEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SlideShowView slideShowView;
    public final SlideShowPageLayout pageLayout;
    /**
     * Holds a page layout in modes 0 to 3 and a ViewPropertyAnimator otherwise, and is cast to
     * match the mode.
     */
    public final Object target;

    public SlideShowAnimationEndListener(SlideShowView slideShowView, SlideShowPageLayout render_view, Object page_view, int i) {
        this.mode = i;
        this.slideShowView = slideShowView;
        this.pageLayout = render_view;
        this.target = page_view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                SlideShowPageLayout render_view = this.pageLayout;
                // Rotation is reset to zero so the page is shown upright again.
                render_view.setRotation(0.0f);
                this.slideShowView.pendingAnimations--;
                // Here the target layout goes first; mode 1 puts pageLayout first.
                SlideShowView.endTransition((SlideShowPageLayout) this.target, render_view);
                return;
            case 1:
                this.slideShowView.pendingAnimations--;
                SlideShowPageLayout render_view2 = (SlideShowPageLayout) this.target;
                SlideShowView.endTransition(this.pageLayout, render_view2);
                return;
            case 2:
                SlideShowPageLayout render_view3 = this.pageLayout;
                // The outgoing page is hidden before the incoming page starts its slide animations.
                render_view3.setVisibility(View.INVISIBLE);
                this.slideShowView.pendingAnimations--;
                render_view3.clearUpAnimTiles(true);
                ((SlideShowPageLayout) this.target).startSlideAnimations();
                return;
            case 3:
                SlideShowView slideShowView = this.slideShowView;
                ViewGroup container = slideShowView.innerContainer;
                SlideShowPageLayout render_view4 = this.pageLayout;
                // Brought to the front before its slide animations start, so it draws above the
                // other page.
                container.bringChildToFront(render_view4);
                SlideShowPageLayout view = (SlideShowPageLayout) this.target;
                // The other page's translation returns to zero after its move.
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                slideShowView.pendingAnimations--;
                view.clearUpAnimTiles(true);
                render_view4.startSlideAnimations();
                return;
            default:
                View render_view5 = this.pageLayout;
                render_view5.setTranslationY(0.0f);
                render_view5.setTranslationX(0.0f);
                this.slideShowView.pendingAnimations--;
                ViewPropertyAnimator animator2 = (ViewPropertyAnimator) this.target;
                // The listener is cleared before cancel, so the cancel reports to no listener.
                animator2.setListener(null);
                animator2.cancel();
                return;
        }
    }
}
