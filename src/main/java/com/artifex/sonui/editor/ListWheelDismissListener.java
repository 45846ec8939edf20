package com.artifex.sonui.editor;

import android.content.DialogInterface;

public final class ListWheelDismissListener implements DialogInterface.OnDismissListener {

    public final ListWheelDialog dialog;
    public final ListWheelDialog.ListWheelDialogListener listener;

public ListWheelDismissListener(ListWheelDialog owner, ListWheelDialog.ListWheelDialogListener data)
{
    super();
    this.dialog = owner;
    this.listener = data;
}

public final void onDismiss(DialogInterface arg)
{
    // Dismissal counts as a cancel only when no button dismissed the dialog.
    if (!this.dialog.dismissedByButton)
        this.listener.cancel();
}
}
