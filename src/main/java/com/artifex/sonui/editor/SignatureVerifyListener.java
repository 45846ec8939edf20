/*
 * Listener for a PKCS7 verifier. Once initialisation completes, it queues a VerifierTask of kind 0
 * on the document's worker to check the widget's signature with that verifier. Results reported to
 * onVerifyResult do nothing here. The three fields are what that task reads.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.MuPDFDoc;
import com.artifex.solib.MuPDFWidget;

import java.util.Map;

public final class SignatureVerifyListener implements NUIPKCS7Verifier.NUIPKCS7VerifierListener {
    public final MuPDFDoc doc;
    public final MuPDFWidget widget;
    public final NUIPKCS7Verifier verifier;

    public SignatureVerifyListener(MuPDFDoc muPDFDoc, MuPDFWidget muPDFWidget, NUIPKCS7Verifier nUIPKCS7Verifier) {
        this.doc = muPDFDoc;
        this.widget = muPDFWidget;
        this.verifier = nUIPKCS7Verifier;
    }

    @Override
    public final void onInitComplete() {
        VerifierTask verifyTask = new VerifierTask((Object) this, 0);
        // The check runs through the document's worker rather than inside this callback.
        this.doc.worker.add(verifyTask);
    }

    @Override
    public final void onVerifyResult(Map map, int i8) {
    }
}
