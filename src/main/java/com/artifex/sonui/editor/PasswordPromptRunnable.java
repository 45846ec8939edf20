/*
 * Builds and shows the password prompt dialog. Any alert already held in Utilities.currentAlert is
 * dismissed first. A dialog is then inflated from the password layout, and its OK button, Cancel
 * button and key listener each get this runnable and the same SOEditText, so they all read the
 * same entered text. The new dialog is stored back in Utilities.currentAlert, which is how a later
 * dismissCurrentAlert call reaches it.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public final class PasswordPromptRunnable implements Runnable {
    public final Activity activity;
    public final Utilities.passwordDialogListener listener;

    public PasswordPromptRunnable(Activity activity, Utilities.passwordDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Utilities.dismissCurrentAlert();
        Context context = activity;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.style.sodk_editor_alert_dialog_style);
        LayoutInflater inflater = LayoutInflater.from(context);

        final View passwordPromptView = inflater.inflate(R.layout.sodk_editor_password_prompt, null);

        // Back presses and outside touches do not cancel the dialog, leaving the buttons and the
        // key listener to handle it.
        alertDialogBuilder.setCancelable(false);

        SOEditText userInput = (SOEditText)passwordPromptView.findViewById(R.id.editTextDialogUserInput);
        alertDialogBuilder.setView(passwordPromptView);

        alertDialogBuilder.setTitle("");

        alertDialogBuilder.setPositiveButton(context.getResources().getString(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_ok), new TextInputOkListener(PasswordPromptRunnable.this, userInput));
        alertDialogBuilder.setNegativeButton(context.getResources().getString(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_cancel), new PasswordCancelListener(PasswordPromptRunnable.this, userInput));
        alertDialogBuilder.setOnKeyListener(new PasswordKeyListener(PasswordPromptRunnable.this, userInput));

        Utilities.currentAlert = alertDialogBuilder.create();
        Utilities.currentAlert.show();
    }
}
