/*
 * An effect that sets a shape's visibility to the reversed flag once progress reaches 1. It raises
 * visibilityChanged only when the value actually changes.
 */
package com.artifex.sonui.editor;

public final class SlideShowToggleEffect extends SlideShowEffect {
    public final SlideShowConductor conductor7;
    public boolean reversed;

    public SlideShowToggleEffect(SlideShowConductor conductor)
    {
        super(conductor);
        this.reversed = false;
        this.conductor7 = conductor;
        conductor.getClass();
    }

    @Override
    public final void apply(SlideShowShape sh)
    {
        // Below full progress, or when visibility already matches, the shape is left untouched.
        if (this.progress >= 1.0f && this.reversed != sh.visibility) {
            sh.visibility = this.reversed;
            sh.visibilityChanged = true;
        }
        this.conductor7.getClass();
    }
}
