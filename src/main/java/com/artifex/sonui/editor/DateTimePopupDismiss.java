/*
 * When the date/time format popup is dismissed, calls g on the hour and minute wheels and clears
 * the dialog's categories, formats and formatMap. The dialog then holds no format tables until
 * they are set again.
 */
package com.artifex.sonui.editor;

import android.widget.PopupWindow;

import kankan.wheel.widget.WheelView;

public final class DateTimePopupDismiss implements PopupWindow.OnDismissListener {

    public final EditNumberFormatDateTime formatDialog;
    public final WheelView hourWheel;
    public final WheelView minuteWheel;

    public DateTimePopupDismiss(EditNumberFormatDateTime formatDialog, WheelView hourWheel,
                                  WheelView minuteWheel) {
        this.formatDialog = formatDialog;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
    }

    @Override
    public void onDismiss() {
        hourWheel.g();
        minuteWheel.g();
        formatDialog.categories = null;
        formatDialog.formats = null;
        formatDialog.formatMap = null;
    }
}
