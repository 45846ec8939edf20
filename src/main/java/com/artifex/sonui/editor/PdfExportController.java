/*
 * Bridges the signature dialog to a signing save-as for one form widget on a PDF page view. Cancel
 * hands control back to the page view to end the signing attempt. Sign marks the document as
 * mid-signing and asks the current document view for a save-as, passing a holder that carries the
 * page view, document, signature info, widget and signer.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.MuPDFDoc;
import com.artifex.solib.MuPDFWidget;
import com.artifex.solib.SignatureInfo;

// Receives the signature dialog result and starts a save-as that signs the widget.
public final class PdfExportController implements SignatureDialog.SignatureListener {
    public final DocMuPdfPageView pageView;
    public final MuPDFWidget widget;
    public final NUIPKCS7Signer signer;

    public PdfExportController(DocMuPdfPageView pageView, MuPDFWidget muPDFWidget, NUIPKCS7Signer signer) {
        this.pageView = pageView;
        this.widget = muPDFWidget;
        this.signer = signer;
    }

    @Override // com.artifex.sonui.editor.SignatureDialog.SignatureListener
    public final void onCancel() {
        DocMuPdfPageView.cancelSigning(this.pageView);
    }

    @Override // com.artifex.sonui.editor.SignatureDialog.SignatureListener
    public final void onSign(SignatureInfo signatureInfo) {
        NUIPKCS7Signer signer = this.signer;
        int i = DocMuPdfPageView.signatureState;
        DocMuPdfPageView pageView = this.pageView;
        MuPDFDoc doc = (MuPDFDoc) pageView.getDoc();
        // The flag is raised before the page and view null checks, so it is set even when no save
        // is started.
        doc.signingInProgress = true;
        if (pageView.mPage != null) {
            NUIDocView view = NUIDocView.currentNUIDocView();
            if (view != null) {
                // The holder carries everything the signing step needs once the save-as proceeds.
                view.doSaveAs(false, new signing.Holder(pageView, doc, signatureInfo, this.widget, signer));
            }
        }
    }
}
