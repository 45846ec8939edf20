/*
 * Worker task that validates a signature widget in two phases. execute prepares the document and
 * reads the widget's validation result. run then passes that result and the listener to the
 * verifier's doVerify. validationResult carries the value between the phases, so run must come
 * after execute.
 */
package com.artifex.sonui.editor;

import com.artifex.mupdf.fitz.PDFWidget;
import com.artifex.solib.MuPDFWidget;
import com.artifex.solib.PageTask;

public final class SignatureVerifyTask extends PageTask {
    public int validationResult;
    public final MuPDFWidget widget;
    public final NUIPKCS7Verifier verifier;
    public final SignatureVerifyListener listener;

    public SignatureVerifyTask(MuPDFWidget widget, NUIPKCS7Verifier verifier, SignatureVerifyListener listener) {
        this.widget = widget;
        this.verifier = verifier;
        this.listener = listener;
    }

    @Override // com.artifex.solib.PageTask
    public final void execute() {
        this.widget.doc.prepare();
        PDFWidget pdfWidget = this.widget.pdfWidget;
        // A widget without a PDF widget yields 0.
        this.validationResult = pdfWidget != null ? pdfWidget.validateSignature() : 0;
    }

    @Override //  PageTask, Runnable
    public final void run() {
        this.verifier.doVerify(this.listener, this.validationResult);
    }
}
