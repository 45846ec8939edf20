/*
 * Handles the OK button of the author-name dialog: it hides the soft keyboard for the activity,
 * dismisses the dialog, and then hands the typed text to the AuthorDialogListener when one was
 * supplied.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.DialogInterface;

public final class AuthorOkListener implements DialogInterface.OnClickListener
{
    public final Activity activity;
    public final AuthorDialog.AuthorDialogListener listener;
    public final SOEditText input;

    public AuthorOkListener(Activity activity, AuthorDialog.AuthorDialogListener listener, SOEditText input)
    {
        this.activity = activity;
        this.listener = listener;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Activity activity = this.activity;
        Utilities.hideKeyboard(activity);
        // The dialog is dismissed even when no listener is set, so OK always closes it.
        dialog.dismiss();
        AuthorDialog.AuthorDialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            String name = this.input.getText().toString();
            dialogListener.onOK(name);
        }
    }
}
