/*
 * Answers every JavaScript alert raised by a PDF document with a null result, without showing or
 * recording anything.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.PDFDocument;

public final class JsAlertListener2 implements PDFDocument.JsEventListener {
    @Override
    public PDFDocument.JsEventListener.AlertResult onAlert(final PDFDocument pdfDocument, String message, String title, int icon, int buttons, boolean hasCheckbox, String checkboxMessage, boolean initialState) {
        return null;
    }
}
