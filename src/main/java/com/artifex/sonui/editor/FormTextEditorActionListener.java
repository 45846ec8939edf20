/*
 * Ends form field editing when the keyboard's Next action is pressed.
 */
package com.artifex.sonui.editor;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class FormTextEditorActionListener implements TextView.OnEditorActionListener {
    public final PDFFormTextEditor editor;

    public FormTextEditorActionListener(PDFFormTextEditor editor) {
        this.editor = editor;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // If stop() fails, true consumes the action and editing continues. If it succeeds, the
        // editor listener is told and false lets the platform handle Next too. Other actions
        // return false untouched.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (!editor.stop()) {
                return true;
            }
            editor.mEditorListener.onStopped();
        }
        return false;
    }
}
