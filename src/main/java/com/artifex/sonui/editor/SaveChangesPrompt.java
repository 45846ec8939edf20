/*
 * Acts in one of two ways, chosen by mode. Mode 0 shows a modal dialog asking whether to save the
 * modified document, with save, discard and continue-editing buttons. Any other mode runs the
 * stored follow-up action and then clears the view's save-prompt flag.
 */
package com.artifex.sonui.editor;

import android.app.AlertDialog;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;

/*
    SaveChangesPrompt asks whether to save changes to the document (mode 0),
    using an alternative save label when one is available in secure mode.
    Any other mode runs the given action.
 */

public final class SaveChangesPrompt implements Runnable
{
    public final NUIDocView docView;
    public final Runnable afterAction;
    public final int mode;

    public SaveChangesPrompt(NUIDocView docView,
                      Runnable afterAction,
                      int mode)
    {
        this.mode = mode;
        this.docView = docView;
        this.afterAction = afterAction;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:

                // Uses the plain save label unless secure save is configured and a string resource
                // named secure_save_upper exists in the app package.
                int okRes = R.string.sodk_editor_save;

                // alt text for secure save
                if (docView.mSecureSaveConfig != null) {
                    int resId = docView.getContext().getResources().getIdentifier("secure_save_upper", "string", docView.getContext().getPackageName());
                    // getIdentifier returns 0 when no such resource exists, so the default label
                    // is kept.
                    if (resId != 0)
                        okRes = resId;
                }

                // The dialog cannot be cancelled, so back presses and outside taps do not close it
                // and one of the three buttons must be chosen.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(docView.activity(), R.style.sodk_editor_alert_dialog_style);
                alertDialogBuilder.setTitle(R.string.sodk_editor_document_has_been_modified)
                        .setMessage(R.string.sodk_editor_would_you_like_to_save_your_changes)
                        .setCancelable(false)
                        .setPositiveButton(okRes, new DialogClickListener(this, 1))
                        .setNegativeButton(R.string.sodk_editor_discard, new DialogClickListener(this, 0))
                        .setNeutralButton(R.string.sodk_editor_continue_editing, new DialogActionListener(0));

                AlertDialog alert = alertDialogBuilder.create();
                alert.show();
                break;
            default:
                afterAction.run();
                // The flag is cleared only after the action has finished running.
                docView.mSavePromptActive = false;
                break;
        }
    }
}
