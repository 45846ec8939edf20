/*
 * Passes every global layout pass of the observed view tree to the form editor's onGlobalLayout.
 */
package com.artifex.sonui.editor;

import android.view.ViewTreeObserver;

public final class FormLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final PDFFormEditor editor;

    public FormLayoutListener(PDFFormEditor editor)
    {
        this.editor = editor;
    }

    @Override
    public void onGlobalLayout()
    {
        editor.onGlobalLayout();
    }
}
