/*
 * Represents a selection as one integer rectangle that is always active, always has both ends and
 * is never a caret. Start and end are its top-left and bottom-right corners, and getBox returns
 * the same edges as floats. unionWith grows it to cover another rectangle selection.
 */
package com.artifex.solib;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public final class RectSelection extends Selection2
{
    public Rect bounds;

    @Override
    public final PointF getEnd() {
        return new PointF(this.bounds.right, this.bounds.bottom);
    }

    @Override
    public final PointF getStart() {
        return new PointF(this.bounds.left, this.bounds.top);
    }

    @Override
    public final RectF getBox() {
        return new RectF(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom);
    }

    @Override
    public final boolean getHasSelectionEnd() {
        return true;
    }

    @Override
    public final boolean getHasSelectionStart() {
        return true;
    }

    @Override
    public final boolean getIsActive() {
        return true;
    }

    @Override
    public final boolean getIsCaret() {
        return false;
    }

    @Override
    public final void unionWith(final Selection2 selection2) {
        // The other selection must be a RectSelection or the cast throws. For example, (0,0,10,10)
        // joined with (5,-2,20,8) becomes (0,-2,20,10); this object's bounds Rect is changed in
        // place.
        final RectSelection rectSelection = (RectSelection)selection2;
        this.bounds.left = Math.min(this.bounds.left, rectSelection.bounds.left);
        this.bounds.right = Math.max(this.bounds.right, rectSelection.bounds.right);
        this.bounds.top = Math.min(this.bounds.top, rectSelection.bounds.top);
        this.bounds.bottom = Math.max(this.bounds.bottom, rectSelection.bounds.bottom);
    }
}
