/*
 * On click, opens a draw-signature dialog whose save callback, DrawSignatureSaveListener, stores
 * the drawing back into this listener's SignatureDialog.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class SignatureDrawClickListener implements View.OnClickListener {

    public final SignatureDialog dialog;

    public SignatureDrawClickListener(SignatureDialog owner)
    {
        super();
        this.dialog = owner;
    }

    public final void onClick(View v)
    {
        DrawSignatureSaveListener r = new DrawSignatureSaveListener(this);
        new com.artifex.sonui.editor.DrawSignatureDialog(this.dialog.getContext(), r).show();
    }
}
