/*
 * Eases a shape's X and Y scale from the start values toward the end values as the effect's
 * progress advances. With the defaults, each scale goes from 0 to 1.
 */
package com.artifex.sonui.editor;

import android.graphics.PointF;

import com.artifex.solib.animation.SOAnimationEasings;

/**
 *
 * Eases a shape's scale from the start values to the end values.
 *
 */

public final class SlideEaseAnimation extends SlideShowEffect
{
    public final SlideShowConductor conductor5;

    public float startY = 0.0f;
    public float startX = 0.0f;
    public float endY = 1.0f;
    public float endX = 1.0f;

    /**
     * Starts at 0, is never changed here, and is passed as the first easing argument.
     */
    public int frame;

    public SlideEaseAnimation(SlideShowConductor conductor)
    {
        super(conductor);

        conductor5 = conductor;

        new PointF();
        frame = 0;
    }

    @Override
    public void apply(SlideShowShape shape)
    {
        // Passes the start value and the change, end minus start; with the defaults these are 0
        // and 1.
        float scaleX = SOAnimationEasings.ease(frame, startX,
                endX-startX, progress);
        float scaleY = SOAnimationEasings.ease(frame, startY,
                endY-startY, progress);
        // The fields and flag are written only when a value differs, so an unchanged frame leaves
        // scaleChanged as it was.
        if (scaleX != shape.scaleX || scaleY != shape.scaleY)
        {
            shape.scaleX = scaleX;
            shape.scaleY = scaleY;
            shape.scaleChanged = true;
        }
    }
}
