/*
 * One-shot layout listener that finishes setting up a SignatureDialog once its root view has been
 * laid out. It removes itself, looks up the sign and edit panels and their previews, and loads the
 * saved signature styles. It forces style 0 when the current style is an image but images are not
 * allowed. The remaining setup is posted to the sign panel as DispatchRunnable code 20, so it runs
 * after this pass ends.
 */
package com.artifex.sonui.editor;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class SignatureDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final View root;
    public final SignatureDialog dialog;

    public SignatureDialogLayoutListener(SignatureDialog dialog, View root)
    {
        this.dialog = dialog;
        this.root = root;
    }

    @Override
    public void onGlobalLayout()
    {
        // The listener is removed first so that a later layout does not repeat the lookups and the
        // style reset.
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        dialog.signPanel = (RelativeLayout)dialog.findViewById(R.id.sign_panel);
        dialog.editPanel = (RelativeLayout)dialog.findViewById(R.id.edit_panel);
        dialog.signPreview = (ImageView)dialog.findViewById(R.id.sign_preview);
        dialog.editPreview = (ImageView)dialog.findViewById(R.id.edit_preview);

        SignatureStyle.loadStyles(dialog.context);

        // fall back to the first style when image signatures are not allowed
        if (!dialog.allowImages && SignatureStyle.getCurrentStyle().type == SignatureStyle.SignatureStyleType.SignatureStyleType_Image)
        {
            SignatureStyle.setCurrentStyle(0);
        }

        dialog.signPanel.post(new DispatchRunnable(this, 20));
    }
}
