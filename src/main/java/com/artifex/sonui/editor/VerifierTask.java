/*
 * Worker task whose behaviour depends on kind. Kind 0 verifies a signature widget against a PKCS7
 * verifier during execute. Kind 1 runs a wrapped Runnable during run. Kind 2, set by the
 * LabelRequest constructor, reads the request item's label during execute. The payload is cast per
 * kind without checks, so it must be a SignatureVerifyListener for 0, a Runnable for 1 and a
 * LabelRequest for 2.
 */
package com.artifex.sonui.editor;

import com.artifex.mupdf.fitz.PDFWidget;
import com.artifex.solib.AnnotationHolder;
import com.artifex.solib.MuPDFWidget;
import com.artifex.solib.PageTask;

import java.util.HashMap;

import support.LabelRequest;

public final class VerifierTask extends PageTask {
    public final int kind;
    public final Object payload;

    public VerifierTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    private void prepare() {
    }

    private void discardState() {
    }

    private void finish() {
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                SignatureVerifyListener verifyListener = (SignatureVerifyListener) payload;
                NUIPKCS7Verifier verifier = verifyListener.verifier;
                MuPDFWidget widget = verifyListener.widget;
                widget.doc.prepare();
                PDFWidget pdfWidget = widget.pdfWidget;
                // A widget with no PDF widget counts as failed. Otherwise failure means verify
                // returned false.
                boolean failed = pdfWidget != null ? !pdfWidget.verify(verifier) : true;
                if (failed) {
                    new HashMap<>();
                }
                return;
            case 1:
                break;
            default:
                String label = ((LabelRequest) payload).item.label;
                break;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                return;
            case 1:
                // Kind 1 does nothing in execute, so all its work is this call.
                java.lang.Runnable runnable = (java.lang.Runnable) payload;
                runnable.run();
                return;
            default:
                return;
        }
    }

    public VerifierTask(LabelRequest handler, AnnotationHolder cookie) {
        // Only the request is kept, as a kind 2 payload.
        kind = 2;
        payload = handler;
    }
}
