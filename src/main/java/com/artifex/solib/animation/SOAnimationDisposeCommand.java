/*
 * Animation command holding only a shape id, which goes to the parent; its text form wraps the
 * parent's.
 */
package com.artifex.solib.animation;

public class SOAnimationDisposeCommand extends SOAnimationCommand {
    public SOAnimationDisposeCommand(int shapeId) {
        super(shapeId);
    }

    @Override
    public final String toString() {
        return "SOAnimationDisposeCommand(" + super.toString() + ")";
    }
}
