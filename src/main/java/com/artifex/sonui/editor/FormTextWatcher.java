/*
 * Text watcher on a PDF form text field that forwards every change to
 * PDFFormTextEditor.onEditTextChanged as the full current text converted to a String; the before
 * and after callbacks do nothing.
 */
package com.artifex.sonui.editor;

import android.text.Editable;
import android.text.TextWatcher;

public final class FormTextWatcher implements TextWatcher
{
    public final PDFFormTextEditor editor;

    public FormTextWatcher(PDFFormTextEditor editor)
    {
        this.editor = editor;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
        // The whole text is passed on, not just the changed range from start to start+count.
        String str = text.toString();
        PDFFormTextEditor.onEditTextChanged(editor, str);
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
}
