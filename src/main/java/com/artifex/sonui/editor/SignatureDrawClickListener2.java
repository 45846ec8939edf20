/*
 * On click, sets the signature dialog to the drawn style. It writes the style object's type, then
 * calls setStyleType and onStyleChanged, so both of those run after the new type is stored.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class SignatureDrawClickListener2 implements View.OnClickListener {
    public final SignatureDialog dialog;

    public SignatureDrawClickListener2(SignatureDialog signatureDialog) {
        this.dialog = signatureDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.signatureStyle.type = SignatureStyle.SignatureStyleType.SignatureStyleType_Draw;
        this.dialog.setStyleType(SignatureStyle.SignatureStyleType.SignatureStyleType_Draw);
        SignatureDialog.onStyleChanged(this.dialog);
    }
}
