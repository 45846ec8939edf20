/*
 * Handles alerts raised by the document library while a form field is being edited. The alertShown
 * flag limits each editor to one message dialog.
 */
package com.artifex.sonui.editor;

import android.app.Activity;

import com.artifex.solib.AlertHandler;
import com.artifex.solib.DocAlertResult;

public final class FormTextInputListener implements AlertHandler {
    public final PDFFormTextEditor editor;

    public FormTextInputListener(PDFFormTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public final DocAlertResult handleAlert(String title, String text, int iconType, int buttonMode,
            boolean showCheckBox, String checkBoxText, boolean checkBoxChecked) {
        PDFFormTextEditor pdfFormTextEditor = editor;
        // Once the flag is set, later alerts skip the dialog and only return focus to the field.
        if (!pdfFormTextEditor.alertShown) {
            pdfFormTextEditor.alertShown = true;
            // The title is empty, so the dialog shows only the alert text.
            String title2 = "";

            Utilities.showMessageAndWait((Activity) editor.getContext(), title2, text,
                    new DispatchRunnable(this, 16));
        }
        // Focus returns to the EditText whether or not a message was shown. Returning null gives
        // the library no explicit result.
        editor.mEditText.requestFocus();
        return null;
    }
}
