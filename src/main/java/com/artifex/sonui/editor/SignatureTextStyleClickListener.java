/*
 * Switches the signature being edited to the text style when clicked.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class SignatureTextStyleClickListener implements View.OnClickListener
{
    public final SignatureDialog dialog;

    public SignatureTextStyleClickListener(SignatureDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        SignatureDialog dialog = this.dialog;
        // The type is set before selectStyleType and updatePreview run, so both work from the new
        // text type.
        dialog.editingStyle.type = SignatureStyle.SignatureStyleType.SignatureStyleType_Text;
        dialog.selectStyleType(dialog.editingStyle.type);
        SignatureDialog.updatePreview(dialog);
    }
}
