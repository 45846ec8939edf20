/*
 * Describes a fade of one target's opacity from a start value to an end value, with a fade mode
 * and an easing code. The iteration, alternation, substep, delay and duration timing goes to the
 * running-command base.
 */
package com.artifex.solib.animation;

public class SOAnimationFadeCommand extends SOAnimationRunningCommand {
    public final int easing;
    public final float endOpacity;
    public final float startOpacity;
    public final int fadeMode;
    public final int targetId;

    public SOAnimationFadeCommand(int transitionId, int iterations, boolean alternate, boolean useAnimationSubsteps, float delay, float duration, int targetId, int fadeMode, float startOpacity, float endOpacity, int easing) {
        super(transitionId, iterations, alternate, useAnimationSubsteps, delay, duration);
        this.targetId = targetId;
        this.fadeMode = fadeMode;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.easing = easing;
    }

    @Override
    public final String toString() {
        // Opacities print rounded to two decimals, so 0.333 shows as 0.33; fadeMode is not
        // included.
        return String.format("SOAnimationFadeCommand(%s %d %.2f %.2f %d)", super.toString(), targetId, startOpacity, endOpacity, easing);
    }
}
