// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class NUIPKCS7Verifier extends com.artifex.mupdf.fitz.PKCS7Verifier {
    public NUIPKCS7Verifier() {}
    public void doVerify(Object a0, int a1) { }
    public static interface NUIPKCS7VerifierListener {
        void onInitComplete();
        void onVerifyResult(java.util.Map a0, int a1);
    }
}
