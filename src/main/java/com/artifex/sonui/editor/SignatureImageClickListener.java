/*
 * On click, sets the signature dialog to the image style. It stores the type on the style object
 * before calling setStyleType and onStyleChanged.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class SignatureImageClickListener implements View.OnClickListener {
    public final SignatureDialog dialog;

    public SignatureImageClickListener(SignatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.signatureStyle.type = SignatureStyle.SignatureStyleType.SignatureStyleType_Image;
        dialog.setStyleType(SignatureStyle.SignatureStyleType.SignatureStyleType_Image);
        SignatureDialog.onStyleChanged(dialog);
    }
}
