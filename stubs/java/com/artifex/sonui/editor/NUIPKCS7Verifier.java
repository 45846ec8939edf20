// Stand-in for the Artifex SmartOffice signature verifier (com.artifex.sonui.editor.NUIPKCS7Verifier, over MuPDF's
// PKCS7Verifier), which no registry serves: only the members this tree calls, no verification.
package com.artifex.sonui.editor;

public class NUIPKCS7Verifier {
    public NUIPKCS7Verifier() {}
    public void doVerify(com.artifex.sonui.editor.NUIPKCS7Verifier.NUIPKCS7VerifierListener a0, int a1) { }
    public static interface NUIPKCS7VerifierListener {
        void onInitComplete();
        void onVerifyResult(java.util.Map a0, int a1);
    }
}
