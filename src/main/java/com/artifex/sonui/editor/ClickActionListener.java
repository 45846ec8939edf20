/*
 * Runs one of several click actions, chosen by an integer mode fixed at construction, on a single
 * target object. The target is cast to the type that mode expects, so a mismatched mode and target
 * fails with a ClassCastException only when the click happens.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ClickActionListener(Object ref, int action)
    {
        super();
        this.mode = action;
        this.target = ref;
    }

    public final void onClick(View v)
    {
        // The order of the cases does not change the result: mode 0 still reaches its own case
        // even though default is written before it. Any mode other than 0 to 3 treats the target
        // as a TwoBarProgressDialog.
        switch (mode) {
            case 1:
                ((android.app.Dialog)target).dismiss();
                break;
            case 2:
                ((com.artifex.sonui.editor.DrawSignatureDialog)target).signatureView.clear();
                break;
            case 3:
                ((com.artifex.sonui.editor.TocLoadCallback)target).popup.dismissPopup();
                break;
            default:
                TwoBarProgressDialog pb = (TwoBarProgressDialog)target;
                pb.dialog.dismiss();

                // The cancel action is optional, and it runs only after the progress dialog has
                // been dismissed.
                if (pb.cancelAction != null)
                    pb.cancelAction.run();

                break;
            case 0: {
                int i = PDFFormTextEditor.sEditState;
                PDFFormTextEditor editor = (PDFFormTextEditor)target;
                // Mode 0 selects all the text in the field, copies that start and end range into
                // the editor's own selection, and then redraws the editor and shows its menu.
                editor.beginEditing();
                editor.mEditText.selectAll();
                editor.selectText(editor.mEditText.getSelectionStart(), editor.mEditText.getSelectionEnd());
                editor.invalidate();
                editor.showMenu();
                break;
            }
        }
    }

}
