/*
 * Routes keyboard input for a PDF form checkbox editor. A newline stops the editor through a
 * StopEditorRunnable posted to a Handler, so the stop runs after the filter returns. A space
 * toggles the checkbox. Returning null leaves the typed text as given.
 */
package com.artifex.sonui.editor;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;

public final class CheckboxInputFilter implements InputFilter {
    public final PDFFormCheckboxEditor editor;

    public CheckboxInputFilter(PDFFormCheckboxEditor editor) {
        this.editor = editor;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        if (source.toString().equals("\n"))
        {
            Handler handler = new Handler();
            handler.post(new StopEditorRunnable(this));
        }
        else if (source.toString().equals(" "))
            editor.toggle();
        return null;
    }
}
