// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class NUIDefaultSigner extends com.artifex.sonui.editor.NUIPKCS7Signer {
    public android.app.Activity mActivity;
    public String mAlias;
    public com.artifex.sonui.editor.NUICertificate mCert;
    public String mDistinguishedName;
    public NUIDefaultSigner() {}
}
