/*
 * Confirms a wheel-list dialog: it marks the dialog as closed by a button, dismisses it and passes
 * the wheel's current item to the listener.
 */
package com.artifex.sonui.editor;

import android.view.View;

import kankan.wheel.widget.WheelView;

public final class ListWheelClickListener implements View.OnClickListener {
    public final ListWheelDialog dialog;
    public final ListWheelDialog.ListWheelDialogListener listener;
    public final String[] items;
    public final WheelView wheel;

    public ListWheelClickListener(ListWheelDialog dialog,
                           ListWheelDialog.ListWheelDialogListener listener,
                           String[] items,
                           WheelView wheel) {
        this.dialog = dialog;
        this.listener = listener;
        this.items = items;
        this.wheel = wheel;
    }

    @Override
    public void onClick(View v) {
        // Set before dismiss, so the flag is already true while the dismissal runs.
        dialog.dismissedByButton = true;
        dialog.alertDialog.dismiss();

        int item = wheel.getCurrentItem();
        // The wheel's current index must fall within items, or this throws.
        String chosen = items[item];
        listener.onSelected(chosen);
    }
}
