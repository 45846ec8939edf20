package com.artifex.sonui.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FormGestureListener extends GestureDetector.SimpleOnGestureListener
{
    public final PDFFormEditor editor;

    public FormGestureListener(PDFFormEditor editor)
    {
        super();
        this.editor = editor;
    }

    /**
     * Be notified when a double-tap occurs.
     *
     * @param e The motion event that occurred during the double-tap gesture.
     * @return true if the event is consumed, else false
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Coordinates are relative to the view that received the touch.
        float x = e.getX();
        float y = e.getY();
        editor.doubleTap(x, y);
        return true;
    }

    /**
     * Detect single tap that is not part of a double tap.
     *
     * @param e The motion event for the single tap
     * @return true if the tap is consumed
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // This fires only after the double-tap timeout passes, so one tap never triggers both
        // singleTap and doubleTap.
        float x = e.getX();
        float y = e.getY();
        editor.singleTap(x, y);
        return true;
    }
}
