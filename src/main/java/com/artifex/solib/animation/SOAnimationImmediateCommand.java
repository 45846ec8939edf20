/*
 * Abstract base that pairs a shape id, passed to the parent, with a float duration that subclasses
 * inherit.
 */
package com.artifex.solib.animation;

public abstract class SOAnimationImmediateCommand extends SOAnimationCommand {
    public final float duration;

    public SOAnimationImmediateCommand(int shapeId, float duration) {
        super(shapeId);
        this.duration = duration;
    }

    @Override
    public String toString() {
        return String.format("SOAnimationImmediateCommand(%s %.2f)", super.toString(), duration);
    }
}
