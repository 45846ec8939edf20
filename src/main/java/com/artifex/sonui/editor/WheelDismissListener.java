/*
 * Popup dismiss listener that calls g() on its wheel when the popup closes.
 */
package com.artifex.sonui.editor;

import android.widget.PopupWindow;

import kankan.wheel.widget.WheelView;

public final class WheelDismissListener implements PopupWindow.OnDismissListener {
    public final WheelView wheel;
    public final int type;

    public WheelDismissListener(WheelView wheel, int type) {
        this.type = type;
        this.wheel = wheel;
    }

    @Override
    public void onDismiss() {
        // Every type value takes the same path, so the type does not change the result.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            default:
                this.wheel.g();
        }
    }
}
