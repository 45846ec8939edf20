package com.artifex.sonui.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int type;
    // A NUIDocView for type 0, otherwise a GestureDetector.
    public final Object viewModel;

    public ViewTouchListener(Object obj, int i) {
        this.type = i;
        this.viewModel = obj;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                // The keyboard hides when the finger lifts. Returning false lets the view still
                // handle the touch.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Utilities.hideKeyboard(((NUIDocView) this.viewModel).getContext());
                    break;
                }
                break;
            // For any other type, viewModel must be a GestureDetector. It sees every event, and
            // the event is consumed.
            default:
                ((GestureDetector) this.viewModel).onTouchEvent(motionEvent);
                return true;
        }
        return false;
    }
}
