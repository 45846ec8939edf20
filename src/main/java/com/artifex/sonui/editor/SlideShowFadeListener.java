/*
 * Handles the midpoint of a fade between two slide-show pages. When the fade-out ends, it hides
 * the old page and shows the new one. It then animates the new page's alpha to full over half the
 * total duration, with a SlideShowAnimationEndListener of code 1 receiving the end.
 */
package com.artifex.sonui.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class SlideShowFadeListener extends AnimatorListenerAdapter
{
    public final SlideShowView view;
    public final SlideShowPageLayout fromLayout;
    public final SlideShowPageLayout toLayout;
    public final int duration;

    public SlideShowFadeListener(final SlideShowView view, final SlideShowPageLayout fromLayout, final SlideShowPageLayout toLayout, final int duration) {
        super();
        this.view = view;
        this.fromLayout = fromLayout;
        this.toLayout = toLayout;
        this.duration = duration;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // The old page keeps its layout space while hidden.
        this.fromLayout.setVisibility(View.INVISIBLE);
        final SlideShowPageLayout toLayout = this.toLayout;
        toLayout.setVisibility(View.VISIBLE);
        // Integer division halves the duration; for example, 501 gives 250 ms for this half.
        this.view.animateView(toLayout).alpha(1.0f).setDuration((long)(this.duration / 2)).setListener(new SlideShowAnimationEndListener(this.view, this.fromLayout, toLayout, 1));
    }
}
