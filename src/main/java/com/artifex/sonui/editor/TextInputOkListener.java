/*
 * Handles the OK button of a text input dialog: it hides the keyboard, closes the dialog and
 * passes the entered text to the callback's listener if one is set.
 */
package com.artifex.sonui.editor;

import android.content.DialogInterface;

public final class TextInputOkListener implements DialogInterface.OnClickListener {
    public final PasswordPromptRunnable callback;
    public final SOEditText editText;

    public TextInputOkListener(PasswordPromptRunnable pp, SOEditText edit) {
        callback = pp;
        editText = edit;
    }

    @Override
    public void onClick(DialogInterface dlg, int whichButton) {
        Utilities.hideKeyboard(callback.activity, editText);

        dlg.dismiss();
        // currentDialog is cleared even when there is no listener to notify.
        Utilities.currentDialog = null;

        // return results
        if (callback.listener != null) {
            String result = editText.getText().toString();
            callback.listener.onOK(result);
        }
    }
}
