/*
 * Click handler for the two buttons of an AlertDialogRunnable2's dialog. A which of 0 runs the
 * owner's positive action, and any other value runs its negative action. Both paths dismiss the
 * dialog and clear Utilities.currentDialog before running the action, so an action that opens a
 * new dialog finds no stale current dialog. A null action means the click only closes the dialog.
 */
package com.artifex.sonui.editor;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int which;
    public final AlertDialogRunnable2 owner;

    public DialogButtonListener(AlertDialogRunnable2 alertDialogRunnable2, int which) {
        this.which = which;
        this.owner = alertDialogRunnable2;
    }

    @Override
    public final void onClick(DialogInterface dlg, int button) {
        // The stored which chooses the branch, not the button argument passed in by the platform.
        switch (which) {
            case 0:
                dlg.dismiss();
                Utilities.currentDialog = null;
                java.lang.Runnable onPositive = this.owner.onPositive;
                if (onPositive != null) {
                    onPositive.run();
                }
                return;
            default:
                dlg.dismiss();
                Utilities.currentDialog = null;
                java.lang.Runnable onNegative = owner.onNegative;
                if (onNegative != null) {
                    onNegative.run();
                }
                return;
        }
    }
}
