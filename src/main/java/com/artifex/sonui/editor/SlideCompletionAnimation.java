package com.artifex.sonui.editor;

/**
 * Sets the shape's opacity to the target value once the effect has completed.
 */
public final class SlideCompletionAnimation extends SlideShowEffect {

    public final SlideShowConductor conductor6;
    public float targetValue;

    public SlideCompletionAnimation(SlideShowConductor conductor) {
        super(conductor);

        targetValue = 0.0f;
        conductor6 = conductor;
    }

    @Override
    public void apply(SlideShowShape shape) {
        // Before the effect finishes, opacity is left unchanged. After that, the target value is
        // applied.
        if (progress >= 1.0f) {
            if (targetValue != shape.opacity) {
                // opacityChanged is raised only when the value actually changes.
                shape.opacity = targetValue;
                shape.opacityChanged = true;
            }
        }
    }
}
