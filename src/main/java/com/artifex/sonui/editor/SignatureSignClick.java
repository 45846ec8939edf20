/*
 * Handles the sign button. It sets signed before dismissing, so a dismiss handler that checks the
 * flag sees the dialog as signed. It then builds the appearance from the current signature style,
 * sets date and name visibility from the two toggles, and passes the result to onSign.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.view.View;

import com.artifex.solib.SignatureInfo;

public final class SignatureSignClick implements View.OnClickListener {

    public final SignatureDialog dialog;

    public SignatureSignClick(SignatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.signed = true;
        dialog.dismiss();

        SignatureStyle currentStyle = SignatureStyle.getCurrentStyle();
        Context context = dialog.getContext();
        SignatureInfo appearance = currentStyle.toAppearance(context);
        appearance.showDate = dialog.isSelected(dialog.dateToggle);
        appearance.showName = dialog.isSelected(dialog.nameToggle);
        dialog.listener.onSign(appearance);
    }
}
