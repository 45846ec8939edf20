/*
 * Dialog button handler that hides the soft keyboard attached to the given edit text and then
 * cancels the clicked dialog. The which argument is ignored, so every button wired to it behaves
 * the same way.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.content.DialogInterface;

public final class HideKeyboardOnCancel implements DialogInterface.OnClickListener {

    public final Context context;
    public final SOEditText editText;

    public HideKeyboardOnCancel(Context context, SOEditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Utilities.hideKeyboard(context, editText);
        dialog.cancel();
    }
}
