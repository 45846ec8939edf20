/*
 * Builds and shows a modal two-button alert when run, so callers can post it to the UI thread. Any
 * alert already tracked by Utilities is dismissed first, and the new one is stored as the current
 * alert, so only the latest of these dialogs stays open. Each button gets a DialogButtonListener,
 * tagged 0 or 1, that refers back to this runnable and through it to the two callbacks.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.app.AlertDialog;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;

public final class AlertDialogRunnable2 implements Runnable {
    public final Activity activity;
    public final String title;
    public final String message;
    public final String positiveText;
    public final String negativeText;
    public final Runnable onPositive;
    public final Runnable onNegative;

    public AlertDialogRunnable2(Activity activity, String title, String message, String positiveText, String negativeText, Runnable onPositive, Runnable onNegative) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.onPositive = onPositive;
        this.negativeText = negativeText;
        this.onNegative = onNegative;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Dismissed before building so alerts do not stack on top of each other.
        Utilities.dismissCurrentAlert();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.sodk_editor_alert_dialog_style);
        builder.setTitle(this.title);
        builder.setMessage(this.message);
        // Back presses and outside taps cannot close it, so one of the two buttons must be chosen.
        builder.setCancelable(false);

        DialogButtonListener positive = new DialogButtonListener(this, 0);
        builder.setPositiveButton(this.positiveText, positive);

        DialogButtonListener negative = new DialogButtonListener(this, 1);
        builder.setNegativeButton(this.negativeText, negative);

        AlertDialog dialog = builder.create();

        // Recorded before show so that the next dismissCurrentAlert call can close this dialog.
        Utilities.currentAlert = dialog;
        dialog.show();
    }
}
