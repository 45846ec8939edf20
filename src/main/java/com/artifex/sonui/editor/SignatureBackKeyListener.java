/*
 * Back-key handler for the signature dialog. When the sub-panel is visible, back closes only that
 * panel and consumes the key; otherwise the key is left to the dialog.
 */
package com.artifex.sonui.editor;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

public final class SignatureBackKeyListener implements DialogInterface.OnKeyListener {
    public final SignatureDialog dialog;
    public SignatureBackKeyListener(SignatureDialog signatureDialog) {
        this.dialog = signatureDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if(keyCode == 4){ // KeyEvent.KEYCODE_BACK
            SignatureDialog signatureDialog = this.dialog;
            if(signatureDialog.subPanel.getVisibility() == View.VISIBLE){
                signatureDialog.closeSubPanel();
                return true;
            }
        }
        // Returning false leaves other keys, and back presses with no panel open, to the dialog's
        // own handling.
        return false;
    }
}
