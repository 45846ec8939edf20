/*
 * On click, sets the signature dialog to no style. It writes the style object's type, then calls
 * setStyleType and onStyleChanged, so both of those run after the new type is stored.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class SignatureNoneClickListener implements View.OnClickListener {
    public final SignatureDialog dialog;

    public SignatureNoneClickListener(SignatureDialog signatureDialog) {
        this.dialog = signatureDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.signatureStyle.type = SignatureStyle.SignatureStyleType.SignatureStyleType_None;
        this.dialog.setStyleType(SignatureStyle.SignatureStyleType.SignatureStyleType_None);
        SignatureDialog.onStyleChanged(this.dialog);
    }
}
