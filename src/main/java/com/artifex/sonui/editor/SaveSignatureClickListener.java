/*
 * Saves a drawn signature: the dialog is dismissed, the bitmap is read from its signature view,
 * and the dialog's listener receives the bitmap through onSave. The bitmap is read only after the
 * dismissal.
 */
package com.artifex.sonui.editor;

import android.graphics.Bitmap;
import android.view.View;

public final class SaveSignatureClickListener implements View.OnClickListener
{
    public final DrawSignatureDialog dialog;

    public SaveSignatureClickListener(DrawSignatureDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        DrawSignatureDialog dialog = this.dialog;
        dialog.dismiss();
        Bitmap b = dialog.signatureView.getSignatureBitmap();
        dialog.listener.onSave(b);
    }
}
