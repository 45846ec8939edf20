/*
 * Bridges MuPDF JavaScript alert events to the document's alert handler. Every alert argument
 * except the originating PDF is forwarded, and the listener returns null when alerts are disabled
 * or no handler is set.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.PDFDocument;

public final class JsAlertListener implements PDFDocument.JsEventListener
{
    public final MuPDFDoc doc;

    public JsAlertListener(MuPDFDoc doc)
    {
        this.doc = doc;
    }

    @Override
    public PDFDocument.JsEventListener.AlertResult onAlert(PDFDocument pdf, String title, String message,
                                                           int numButtons, int nDefaultButton, boolean bNoticeIcon, String iconCaption, boolean bMonitorQAs)
    {
        if (doc.alertsEnabled)
        {
            // The handler is read once into a local, so the null check and the call use the same
            // reference.
            AlertHandler handler = doc.alertHandler;
            if (handler != null)
                return handler.handleAlert(title, message, numButtons, nDefaultButton, bNoticeIcon, iconCaption, bMonitorQAs);
        }

        return null;
    }
}
