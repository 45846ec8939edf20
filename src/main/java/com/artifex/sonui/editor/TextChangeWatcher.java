/*
 * Does its work only in onTextChanged, chosen by mode. Modes 0 and 1 tell a signature dialog that
 * a text field changed. Mode 2 enables that dialog's done button only when the name is not blank.
 * Any other mode resets a doc view's search start and enables its next and previous buttons while
 * the search text is non-empty. The before and after callbacks do nothing in any mode.
 */
package com.artifex.sonui.editor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

/**
 * Text watcher used by the signature dialog fields and the search box.
 *
 */
public final class TextChangeWatcher implements TextWatcher {
    /**
     * Cast to SignatureDialog for modes 0 to 2 and to NUIDocView otherwise; a mismatched target
     * throws ClassCastException on the first change.
     */
    public final KeyEvent.Callback target;
    public final int mode;

    public TextChangeWatcher(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            default:
                break;
        }
    }

    private void applyBeforeEdit(Editable s) {

    }

    @Override
    public void onTextChanged(final CharSequence userInput, int start, int before, int count) {
        switch (mode) {
            case 0:
                SignatureDialog signatureDialog2 = (SignatureDialog) this.target;
                SignatureDialog.onTextFieldChanged(signatureDialog2);
                break;
            case 1:
                SignatureDialog signatureDialog = (SignatureDialog) this.target;
                SignatureDialog.onTextFieldChanged(signatureDialog);
                break;
            case 2:
                SignatureDialog signatureDialog1 = (SignatureDialog) this.target;
                // Because the name is trimmed, a name of only spaces leaves done disabled.
                if (signatureDialog1.mNameText.getText().toString().trim().length() == 0) {
                    signatureDialog1.mDoneButton.setEnabled(false);
                } else {
                    signatureDialog1.mDoneButton.setEnabled(true);
                }
                break;
            default:
                final NUIDocView docView = (NUIDocView) target;
                // Runs on every edit, before the buttons are updated.
                docView.setSearchStart();
                // No trimming happens here, so a search text of one space enables both buttons.
                docView.mSearchNextButton.setEnabled(userInput.toString().length() > 0);
                docView.mSearchPreviousButton.setEnabled(userInput.toString().length() > 0);
                break;
        }
    }

    private void applyEditCleanup(Editable s) {

    }

    private void applyEditReset(Editable s) {

    }

    private void applyRangeChange(int start, int before, int count, CharSequence userInput) {

    }

    private void applyRangeReplace(int start, int before, int count, CharSequence userInput) {

    }

    private void applyRangeInsert(int start, int before, int count, CharSequence userInput) {

    }

    private void applyRangeRemove(int start, int before, int count, CharSequence userInput) {

    }

    @Override
    public void afterTextChanged(final Editable searchText) {
        switch (mode) {
            default:
                break;
        }
    }

    private void applyAfterEdit(Editable searchText) {

    }

}
