// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class NUIPKCS7Signer extends com.artifex.mupdf.fitz.PKCS7Signer {
    public NUIPKCS7Signer() {}
    public static interface NUIPKCS7SignerListener {
        void onCancel();
        void onSignatureReady();
    }
}
