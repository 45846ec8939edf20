/*
 * Turns a dialog button press into a result code on the owning runnable's document and then
 * signals that runnable's listener. Every branch follows the same order: it dismisses the dialog,
 * clears Utilities.currentDialog, writes buttonPressed and then calls done(), so the listener only
 * runs once the code is set.
 */
package com.artifex.sonui.editor;

import android.content.DialogInterface;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {

    public final int buttonIndex;
    public final AlertDialogRunnable owner;

    public DialogButtonClickListener(AlertDialogRunnable owner_1, int offset)
    {
        super();
        this.buttonIndex = offset;
        this.owner = owner_1;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // Button index maps to a stored code as 0 to 1, 1 to 4, 2 to 3, and any other index to 2.
        // For example, index 2 stores buttonPressed = 3.
        switch (this.buttonIndex) {
            case 0:
                dialog.dismiss();
                // The shared current-dialog reference is cleared before done() runs, so no dialog
                // is recorded as current when the listener reacts.
                Utilities.currentDialog = null;
                AlertDialogRunnable adRunnable = this.owner;
                adRunnable.doc.buttonPressed = 1;
                adRunnable.docListener.done();
                break;
            case 1:
                dialog.dismiss();
                Utilities.currentDialog = null;
                adRunnable = this.owner;
                adRunnable.doc.buttonPressed = 4;
                adRunnable.docListener.done();
                break;
            case 2:
                dialog.dismiss();
                Utilities.currentDialog = null;
                adRunnable = this.owner;
                adRunnable.doc.buttonPressed = 3;
                adRunnable.docListener.done();
                break;
            default:
                dialog.dismiss();
                Utilities.currentDialog = null;
                adRunnable = this.owner;
                adRunnable.doc.buttonPressed = 2;
                adRunnable.docListener.done();
                break;
        }
    }

}
