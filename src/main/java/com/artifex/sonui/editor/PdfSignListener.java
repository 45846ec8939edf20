/*
 * Turns signer callbacks into CallContext tasks, each built with this listener and an integer
 * mode. A cancel posts mode 2 through ClipboardUtil.post. A ready signature posts mode 1 to the
 * stored handler when the doc view's options enable form signing, and mode 0 otherwise. The task
 * receives this listener, and through it the page view, widget and signer fields.
 */
package com.artifex.sonui.editor;

import android.os.Handler;

import com.artifex.solib.ClipboardUtil;
import com.artifex.solib.MuPDFWidget;

/**
 * Bridges signer callbacks to CallContext, tagging each with a mode code that the task
 * acts on.
 */
public final class PdfSignListener implements NUIPKCS7Signer.NUIPKCS7SignerListener {

    public final DocMuPdfPageView docPageView;
    public final Handler handler;
    public final MuPDFWidget widget;
    public final NUIPKCS7Signer signer;

    public PdfSignListener(DocMuPdfPageView docPageView, Handler handler, MuPDFWidget widget,
                           NUIPKCS7Signer signer) {
        this.docPageView = docPageView;
        this.handler = handler;
        this.widget = widget;
        this.signer = signer;
    }

    @Override
    public void onCancel() {
        ClipboardUtil.post(new CallContext(this, 2));
    }

    @Override
    public void onSignatureReady() {
        // The signing option is read when the signature becomes ready rather than at construction,
        // so the mode follows the configuration at that moment.
        if (docPageView.getDocView().mDocCfgOptions.isFormSigningEnabled()){
            handler.post(new CallContext(this, 1));
        }else{
            handler.post(new CallContext(this, 0));
        }
    }

}
