/*
 * Base class for slide-show effects: it holds animation state and applies it to a shape, and
 * subclasses supply apply. advance jumps straight to the end state. It toggles flipped on an even
 * repeat count when autoReverse is set, sets progress to 1 (or 0 when flipped), marks the effect
 * finished and applies it.
 */
package com.artifex.sonui.editor;

import java.util.Date;

public abstract class SlideShowEffect {

    public final SlideShowConductor conductor;
    public float goal;
    public float position;
    public boolean flipped;
    public int repeatCount;
    public boolean autoReverse;
    public float progress;
    public boolean finished;
    public float delay;
    public float duration;
    public Date startTime;

    public SlideShowEffect(SlideShowConductor conductor)
    {
        super();
        this.position = 0.0f;
        this.goal = 0.0f;
        this.flipped = false;
        this.repeatCount = 1;
        this.autoReverse = false;
        this.progress = 0.0f;
        this.finished = false;
        this.startTime = new Date();
        this.conductor = conductor;
    }

    public abstract void apply(SlideShowShape shape);

    public void advance(SlideShowShape sh)
    {
        this.conductor.getClass();
        // For example, with autoReverse set, repeatCount 2 and an unflipped start, flipped becomes
        // true, so the effect ends at progress 0.
        if (this.autoReverse && this.repeatCount % 2 == 0)
            this.flipped = !this.flipped;
        this.progress = !this.flipped ? 1.0f : 0.0f;
        this.finished = true;
        this.apply(sh);
    }
}
