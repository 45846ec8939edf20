/*
 * Runs one of three signing steps for a PDF signature widget, chosen by kind, using the page view,
 * widget and signer held by the shared PdfSignListener. Kind 1 opens a SignatureDialog whose
 * export controller is built from that same page view, widget and signer. Kind 0 marks the
 * document to be signed after saving and starts a save-as. Any other kind finishes signing on the
 * page view.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.MuPDFDoc;

import signing.Holder;

public final class CallContext implements Runnable
{
    public final int kind;
    public final PdfSignListener state;

    public CallContext(final PdfSignListener state, final int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void run() {
        final PdfSignListener state = this.state;
        switch (this.kind) {
            default: {
                DocMuPdfPageView.finishSigning(state.docPageView);
                return;
            }
            case 1: {
                final NUIPKCS7Signer signer = state.signer;
                final DocMuPdfPageView pageView = state.docPageView;
                new SignatureDialog(pageView.getContext(), pageView.getDocView().mDocCfgOptions, state.widget, signer, new PdfExportController(pageView, state.widget, signer)).show();
                return;
            }
            case 0: {
                final NUIPKCS7Signer signer = state.signer;
                final DocMuPdfPageView pageView = state.docPageView;
                final MuPDFDoc muPDFDoc = (MuPDFDoc)pageView.getDoc();
                // The flag is set even when the page or the current NUIDocView is null; in that
                // case no save-as starts here.
                muPDFDoc.signAfterSave = true;
                if (pageView.mPage != null) {
                    final NUIDocView currentNUIDocView = NUIDocView.currentNUIDocView();
                    if (currentNUIDocView != null) {
                        // The Holder carries the page view, document, widget and signer into the
                        // save-as step.
                        currentNUIDocView.doSaveAs(false, new Holder(pageView, muPDFDoc, null, state.widget, signer));
                        return;
                    }
                }
                return;
            }
        }
    }
}
