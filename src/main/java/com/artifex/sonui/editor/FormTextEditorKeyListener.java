/*
 * Key handler for a PDF form text editor. It ends editing on certain key presses and, after each
 * key release, keeps the editor's selection in step with the EditText.
 */
package com.artifex.sonui.editor;

import android.view.KeyEvent;
import android.view.View;

public final class FormTextEditorKeyListener implements View.OnKeyListener {
    public final PDFFormTextEditor editor;

    public FormTextEditorKeyListener(PDFFormTextEditor editor) {
        this.editor = editor;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Tab always ends editing; Enter does so unless the field's 0x1000 flag is set
            boolean isStopKey = keyCode == KeyEvent.KEYCODE_TAB;
            if ((editor.mWidget.fieldFlags & 0x1000) == 0 && keyCode == KeyEvent.KEYCODE_ENTER) {
                isStopKey = true;
            }
            // If stop() fails, the key-down is not consumed and falls through to false, so the
            // EditText handles the key as usual.
            if (isStopKey && editor.stop()) {
                editor.mEditorListener.onStopped();
                return true;
            }
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            int selectionStart = editor.mEditText.getSelectionStart();
            int selectionEnd = editor.mEditText.getSelectionEnd();
            int size = PDFFormTextEditor.size;
            // Runs on every key release, including Back, so caret moves from arrows or typing
            // reach the editor.
            editor.updateSelection(selectionStart, selectionEnd);
            // Releases of keys other than Back are consumed. Back returns false so the platform
            // still handles it.
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return true;
            }
        }
        return false;

    }
}
