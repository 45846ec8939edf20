/*
 * Reports a cancel to the signature dialog's listener when the dialog closes with its signed flag
 * unset, so a dismissal after signing produces no cancel.
 */
package com.artifex.sonui.editor;

import android.content.DialogInterface;

public final class SignatureDismissListener implements DialogInterface.OnDismissListener {

    public final SignatureDialog dialog;

    public SignatureDismissListener(SignatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!this.dialog.signed)
            this.dialog.listener.onCancel();
    }
}
