/*
 * Closes the wheel-list dialog through a button and reports cancel to the listener; no wheel item
 * is read.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class ListWheelOkListener implements View.OnClickListener {
    public final ListWheelDialog dialog;
    public final ListWheelDialog.ListWheelDialogListener listener;

    public ListWheelOkListener(ListWheelDialog dialog, ListWheelDialog.ListWheelDialogListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Set before dismissing, as in the item-selecting button.
        dialog.dismissedByButton = true;
        dialog.alertDialog.dismiss();
        listener.cancel();
    }
}
