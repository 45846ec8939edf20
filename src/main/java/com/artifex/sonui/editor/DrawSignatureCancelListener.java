/*
 * Dismisses the draw-signature dialog first and then reports cancellation to the dialog's
 * listener.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class DrawSignatureCancelListener implements View.OnClickListener {
    public final DrawSignatureDialog dialog;

    public DrawSignatureCancelListener(DrawSignatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) 
    {
        dialog.dismiss();
        dialog.listener.onCancel();
    }
}
