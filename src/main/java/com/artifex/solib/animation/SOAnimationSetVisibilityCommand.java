/*
 * Immediate command that adds a visibility flag to the shape id and duration; its text form
 * appends the flag as true or false.
 */
package com.artifex.solib.animation;

public class SOAnimationSetVisibilityCommand extends SOAnimationImmediateCommand {
    public final boolean visible;

    public SOAnimationSetVisibilityCommand(int shapeId, float duration, boolean visible) {
        super(shapeId, duration);
        this.visible = visible;
    }

    @Override
    public final String toString() {
        return "SOAnimationSetVisibilityCommand(" + super.toString() + " " + visible + ")";
    }
}
