/*
 * Wheel scroll listener for the currency number-format editor that refreshes the format whenever a
 * wheel value changes. Both kind values take the same path and call the static updateFormat with
 * the held editor.
 */
package com.artifex.sonui.editor;

import kankan.wheel.widget.WheelView;
import app.wheel.WheelScrollListener;

public final class CurrencyWheelListener implements WheelScrollListener
{
    public final EditNumberFormatCurrency format;
    public final int kind;
    public CurrencyWheelListener(EditNumberFormatCurrency format, int kind)
    {
        this.kind = kind;
        this.format = format;
    }

    @Override
    public void onChanged(WheelView wheel)
    {
        switch (kind)
        {
            case 0:
            {
                EditNumberFormatCurrency.updateFormat(format);
                break;
            }

            default:
            {
                EditNumberFormatCurrency.updateFormat(format);
                break;
            }
        }
    }
}
