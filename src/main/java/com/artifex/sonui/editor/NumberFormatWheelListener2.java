/*
 * Wheel scroll listener that recomputes the number format shown in EditNumberFormatNumber whenever
 * a wheel value changes.
 */
package com.artifex.sonui.editor;

import app.wheel.WheelScrollListener;
import kankan.wheel.widget.WheelView;

public final class NumberFormatWheelListener2 implements WheelScrollListener {
    public final EditNumberFormatNumber numberFormat;
    public final int type;

    public NumberFormatWheelListener2(EditNumberFormatNumber number, int i) {
        this.type = i;
        this.numberFormat = number;
    }

    @Override
    public void onChanged(WheelView wheel) {
        // Both branches call refreshFormat, so the type code does not change behaviour.
        switch (this.type) {
            case 0:
                EditNumberFormatNumber.refreshFormat(this.numberFormat);
                return;
            default:
                EditNumberFormatNumber.refreshFormat(this.numberFormat);
                return;
        }
    }
}
