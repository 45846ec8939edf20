/*
 * Slide show effect that does nothing until its progress reaches 1. From then on, each apply moves
 * the shape to point, makes it visible, sets its z position to index and records the view in the
 * conductor's updatedViews. The visibility and z flags are set only when those values actually
 * change.
 */
package com.artifex.sonui.editor;

import android.graphics.PointF;

public final class SlideShowPointEffect extends SlideShowEffect {
    public PointF point;
    public int index;
    public final SlideShowConductor conductor3;

    public SlideShowPointEffect(SlideShowConductor slideShowPlayer) {
        super(slideShowPlayer);
        point = new PointF();
        index = 0;
        conductor3 = slideShowPlayer;
    }

    @Override
    public final void apply(SlideShowShape view) {
        if (progress >= 1) {
            view.setPosition(point);

            if (true != view.visibility) {
                view.visibility = true;

                view.visibilityChanged = true;
            }

            if (index != view.zPosition) {
                view.zPosition = index;

                view.zPositionChanged = true;
            }

            // The view is added on every call once progress is at 1 or more, even when nothing
            // changed.
            conductor3.updatedViews.add(view.view);
        }
    }
}
