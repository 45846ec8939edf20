/*
 * Slide-show effect that, once its animation progress reaches 1.0, clears one side of the slide's
 * first pending transition step and asks the slide to advance. Slot 0 watches the step's outgoing
 * shape (fromSlide), and any other slot watches the incoming shape (toSlide). The match is made by
 * object identity against the shape passed to apply. Nothing happens while progress is below 1.0
 * or while the pending queue is empty.
 */
package com.artifex.sonui.editor;

import java.util.ArrayList;

public final class ConductorSlideListener extends SlideShowEffect
{
    /**
     * 0 means this effect tracks the outgoing shape; any other value tracks the incoming one.
     */
    public final int slot;
    public final SlideShowShape slide;
    public final SlideShowConductor conductor;

    public ConductorSlideListener(SlideShowConductor conductor, SlideShowShape slide, int slot)
    {
        super(conductor);
        this.slot = slot;
        this.conductor = conductor;
        this.slide = slide;
        conductor.getClass();
    }

    @Override
    public void apply(SlideShowShape shape)
    {
        switch (slot)
        {
            case 0:
            {
                if (progress >= 1.0f)
                {
                    SlideShowShape slide = this.slide;
                    ArrayList<SlideTransitionState> steps = slide.pendingSteps;

                    if (!steps.isEmpty())
                    {
                        // Only the head step is checked, so a finished shape that belongs to a
                        // later step is ignored on this call.
                        if (shape == steps.get(0).fromSlide)
                        {
                            // After the field is nulled, a repeated completed call for the same
                            // shape no longer matches, so advancePendingStep is reached once per
                            // side.
                            steps.get(0).fromSlide = null;
                            slide.advancePendingStep();
                        }
                    }
                }
                conductor.getClass();
                break;
            }

            default:
            {
                if (progress >= 1.0f)
                {
                    SlideShowShape slide = this.slide;
                    ArrayList<SlideTransitionState> steps = slide.pendingSteps;

                    if (!steps.isEmpty())
                    {
                        if (shape == steps.get(0).toSlide)
                        {
                            steps.get(0).toSlide = null;
                            slide.advancePendingStep();
                        }
                    }
                }
                conductor.getClass();
                break;
            }
        }
    }
}
