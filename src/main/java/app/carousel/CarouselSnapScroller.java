/*
 * Customizes a smooth scroller for two kinds of owner, selected by mode. In mode 0 the distances
 * to make a view visible are zero and no scroll vector is given. In mode 1 the speed follows
 * screen density, deceleration time is capped, and the SnapHelperHolder's snap distance becomes
 * the final scroll action. Any other mode, and any method not special-cased for the current mode,
 * falls back to SmoothScrollerBase.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.carousel.CarouselLayoutManager;

import y8.ScrollAction;
import y8.SmoothScrollerBase;
import y8.SnapHelperHolder;

public final class CarouselSnapScroller extends SmoothScrollerBase {
    // 0: owner is a CarouselLayoutManager, 1: owner is a SnapHelperHolder
    public final int mode;
    public final Object owner;

    public CarouselSnapScroller(Object obj, Context context, int i) {
        super(context);
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int i) {
        switch (this.mode) {
            case 0:
                ((CarouselLayoutManager) this.owner).getClass();
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
    }

    @Override
    public int calculateDyToMakeVisible(View view, int i) {
        switch (this.mode) {
            case 0:
                ((CarouselLayoutManager) this.owner).getClass();
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, i);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1:
                // At 160 dpi this gives 100 / 160 = 0.625 per pixel; a higher density means less
                // time per pixel.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public int calculateTimeForDeceleration(int dx) {
        switch (this.mode) {
            case 1:
                // The cap keeps any deceleration time in mode 1 at or below 100, however long the
                // distance.
                return Math.min(100, super.calculateTimeForDeceleration(dx));
            default:
                return super.calculateTimeForDeceleration(dx);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int i) {
        switch (this.mode) {
            case 0:
                ((CarouselLayoutManager) this.owner).getClass();
                return null;
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    @Override
    public void onTargetFound(View targetView, ScrollAction action) {
        switch (this.mode) {
            case 1:
                SnapHelperHolder helper = (SnapHelperHolder) this.owner;
                int[] distances = helper.calculateDistanceToFinalSnap(helper.recyclerView.getLayoutManager(), targetView);
                int dx = distances[0];
                int dy = distances[1];
                // The larger absolute component drives the timing; for example, a capped
                // deceleration of 100 gives ceil(100 / 0.3356) = 298, so durations here stay at
                // most 298.
                int time = (int) Math.ceil(calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
                // A nonpositive time leaves action untouched, so the scroller keeps whatever
                // action it already had.
                if (time > 0) {
                    DecelerateInterpolator interpolator = this.decelerateInterpolator;
                    action.dx = dx;
                    action.dy = dy;
                    action.duration = time;
                    action.interpolator = interpolator;
                    action.changed = true;
                    return;
                }
                return;
            default:
                super.onTargetFound(targetView, action);
                return;
        }
    }
}
