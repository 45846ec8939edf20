/*
 * Slide show effect that eases a shape's rotation from begin to end as progress advances. The
 * rotation is written, and marked changed, only when the new value differs.
 */
package com.artifex.sonui.editor;

import android.graphics.PointF;

import com.artifex.solib.animation.SOAnimationEasings;

public final class SlideShowEasingEffect extends SlideShowEffect {
    public float begin;
    public float end;
    public int easing;
    public final SlideShowConductor conductor4;

    public SlideShowEasingEffect(SlideShowConductor slideShowPlayer) {
        super(slideShowPlayer);
        new PointF();
        begin = 0f;
        end = 1f;
        easing = 0;
        conductor4 = slideShowPlayer;
    }

    @Override
    public final void apply(SlideShowShape view) {
        // ease gets the start value and the total change, end - begin; with the defaults 0 and 1
        // the change is 1.
        float f = SOAnimationEasings.ease(easing, begin, end - begin, progress);

        if (f != view.rotation) {
            view.rotation = f;

            view.rotationChanged = true;
        }
    }
}
