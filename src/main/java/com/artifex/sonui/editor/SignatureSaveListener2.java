/*
 * Save button handler for the signature dialog: it stores the trimmed name, clears whichever
 * left-side content the style type does not use, saves the style and then the style list, and
 * finally notifies the dialog.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class SignatureSaveListener2 implements View.OnClickListener {
    public final SignatureDialog dialog;

    public SignatureSaveListener2(SignatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.mStyle.styleName = this.dialog.mNameText.getText().toString().trim();
        // Each type keeps only its own left content: Draw keeps leftDrawing, Image keeps
        // leftImage, and None and Text keep neither.
        switch ((SignatureStyle.SignatureStyleType) this.dialog.mStyle.type) {
            case SignatureStyleType_None:
                this.dialog.mStyle.leftDrawing = null;
                this.dialog.mStyle.leftImage = null;
                break;
            case SignatureStyleType_Text:
                this.dialog.mStyle.leftDrawing = null;
                this.dialog.mStyle.leftImage = null;
                break;
            case SignatureStyleType_Draw:
                this.dialog.mStyle.leftImage = null;
                break;
            case SignatureStyleType_Image:
                this.dialog.mStyle.leftDrawing = null;
                break;
        }
        // The single style is saved before the full list.
        SignatureStyle.saveStyle(this.dialog.mStyle, true);
        SignatureStyle.saveStyles(this.dialog.styles);
        this.dialog.onStyleSaved();
    }
}
