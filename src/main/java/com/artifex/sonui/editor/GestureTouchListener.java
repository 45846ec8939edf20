/*
 * Passes every touch event on a view to a GestureDetector and returns true for each one. The event
 * therefore counts as consumed, and the view's own onTouchEvent is not called.
 */
package com.artifex.sonui.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector gestureDetector)
    {
        super();
        this.detector = gestureDetector;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        this.detector.onTouchEvent(event);
        return true;
    }
}
