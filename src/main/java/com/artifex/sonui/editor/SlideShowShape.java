/*
 * Holds one animated slideshow item's properties and the effects acting on it. An effect either
 * runs now in animations or is queued in pendingSteps until the step ahead of it stops waiting.
 * Changed flags tell the slideshow tick which property values still have to reach the view. The
 * conductor is kept running whenever an effect is added or a step is released.
 */
package com.artifex.sonui.editor;

import android.graphics.PointF;

import com.artifex.solib.AffineTransform;

import java.util.ArrayList;
import java.util.Date;

public final class SlideShowShape
{
    public final int id;
    public final SlideShowConductor conductor;
    public boolean visibility;
    public final PointF position;
    public int zPosition;
    public float rotation;
    public float opacity;
    public float scaleX;
    public float scaleY;
    public AffineTransform transform;
    /**
     * Each Changed flag marks a property not yet sent to the view; the tick clears the flag after
     * writing the value.
     */
    public boolean visibilityChanged;
    public boolean opacityChanged;
    public SlideShowConductorView view;
    /**
     * The effects the tick is currently advancing.
     */
    public final ArrayList<SlideShowEffect> animations;
    /**
     * Queued steps, with the first in line at index 0; effects added while the shape waits join
     * the last step.
     */
    public final ArrayList<SlideTransitionState> pendingSteps;
    public boolean positionChanged;
    public boolean zPositionChanged;
    public boolean scaleChanged;
    public boolean rotationChanged;
    public boolean transformChanged;

    public SlideShowShape(SlideShowConductor c, int itemId)
    {
        // Every changed flag starts true, so the first tick with a view pushes all seven
        // properties.
        opacityChanged = true;
        transformChanged = true;
        conductor = c;
        id = itemId;
        visibility = false;
        position = new PointF();
        positionChanged = true;
        zPosition = 0;
        zPositionChanged = true;
        rotation = 0.0F;
        rotationChanged = true;
        opacity = 1.0F;
        scaleX = 1.0F;
        scaleY = 1.0F;
        scaleChanged = true;
        transform = new AffineTransform();
        view = null;
        animations = new ArrayList<>();
        pendingSteps = new ArrayList<>();
        visibilityChanged = true;
    }

    public final void addEffect(SlideShowEffect effect) {
        // While the shape waits, the effect is held in the newest pending step instead of starting
        // now.
        if (isWaiting()) {
            ((SlideTransitionState) pendingSteps.get(pendingSteps.size() - 1)).entries.add(effect);
        } else {
            animations.add(effect);
        }
        SlideShowConductor.ensureRunning(conductor);
    }

    public final boolean isWaiting() {
        if (!pendingSteps.isEmpty()) {
            SlideTransitionState t = pendingSteps.get(0);

            // The first step holds the shape when any of startTime, fromSlide or toSlide is set or
            // index is not -1; an empty queue never holds it.
            if (t.startTime != null || t.fromSlide != null || t.toSlide != null || t.index != -1) {
                return true;
            }
        }

        return false;
    }

    public final void removeFinishedAnimations() {
        ArrayList<SlideShowEffect> toRemove = null;
        ArrayList<SlideShowEffect> slideShowEffects = animations;
        int i = 0;

        for (int size = slideShowEffects.size(); i < size; ++i) {
            SlideShowEffect effect = slideShowEffects.get(i);

            if (effect.finished) {
                // Finished effects are gathered first and removed after the loop, so the list is
                // not changed while it is being indexed; the removal list is created only when
                // something has finished.
                if (toRemove == null) {
                    toRemove = new ArrayList<>();
                }

                toRemove.add(effect);
            }
        }

        if (toRemove != null) {
            slideShowEffects.removeAll(toRemove);
        }
    }

    public final void setPosition(PointF newPosition) {
        // The values are copied into the existing PointF, and the flag is raised only on a real
        // change.
        if (!newPosition.equals(position)) {
            position.x = newPosition.x;
            position.y = newPosition.y;
            positionChanged = true;
        }
    }

    public final void advancePendingStep() {
        // Does nothing while the first step still waits or when the queue is empty.
        if (!isWaiting()) {
            SlideShowConductor conductor = this.conductor;
            if (!pendingSteps.isEmpty()) {
                SlideTransitionState pending = this.pendingSteps.get(0);

                if (pending.entries.size() > 0) {
                    long now = (new Date()).getTime();
                    long end = pending.endTime.getTime();
                    // The step's effects are shifted later by the time since the step's endTime,
                    // so their delays count from now. With endTime 1.5 s ago, each startTime moves
                    // 1500 ms forward. endTime is then cleared.
                    float elapsed = (float) (now - end) / 1000.0F;

                    pending.endTime = null;
                    ArrayList<SlideShowEffect> effects = pending.entries;
                    int i = 0;

                    for (int size = effects.size(); i < size; ++i) {
                        SlideShowEffect effect = effects.get(i);
                        long before = effect.startTime.getTime();

                        effect.startTime = new Date(before + (long) (elapsed * 1000.0F));
                    }

                    this.animations.addAll(effects);
                }

                // The step is dropped even when it had no effects.
                this.pendingSteps.remove(0);
                if (!conductor.animationsDone()) {
                    SlideShowConductor.ensureRunning(conductor);
                }
            }
        }
    }
}
