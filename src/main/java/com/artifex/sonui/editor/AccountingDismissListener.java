/*
 * Closes out the accounting number-format popup: when it is dismissed, calls g() on the wheel and
 * clears two fields on the format editor.
 */
package com.artifex.sonui.editor;

import android.widget.PopupWindow;

import kankan.wheel.widget.WheelView;

public final class AccountingDismissListener implements PopupWindow.OnDismissListener
{
    public final EditNumberFormatAccounting format;
    public final WheelView wheel;

    public AccountingDismissListener(EditNumberFormatAccounting format, WheelView wheel)
    {
        this.format = format;
        this.wheel = wheel;
    }

    @Override
    public void onDismiss()
    {
        wheel.g();
        // Both descriptions and formats are set to null on every dismissal, so nothing here keeps
        // them from one opening of the popup to the next.
        format.descriptions = null;
        format.formats = null;
    }
}
