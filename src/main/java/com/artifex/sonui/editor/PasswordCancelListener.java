/*
 * Handles Cancel in the password prompt: it hides the keyboard tied to the password field,
 * dismisses the dialog, clears the static Utilities.passwordDialog reference, and then reports
 * onCancel to the prompt's listener when one is set.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.DialogInterface;

public final class PasswordCancelListener implements DialogInterface.OnClickListener
{
    public final PasswordPromptRunnable owner;
    public final SOEditText passwordEditText;

    public PasswordCancelListener(PasswordPromptRunnable owner, SOEditText passwordEditText)
    {
        this.owner = owner;
        this.passwordEditText = passwordEditText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        PasswordPromptRunnable pr = owner;
        Activity activity = pr.activity;
        Utilities.hideKeyboard(activity, passwordEditText);
        dialog.dismiss();
        // Cleared after dismissal, so Utilities no longer holds a dialog once the prompt is
        // cancelled.
        Utilities.passwordDialog = null;
        Utilities.passwordDialogListener passwordListener = pr.listener;
        if (passwordListener != null) {
            passwordListener.onCancel();
        }
    }
}
