// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class NUICertificate {
    public java.security.PrivateKey privateKey;
    public String serial;
    public NUICertificate() {}
    public void clear() { }
    public boolean loadCertificate(java.security.cert.X509Certificate a0) { return false; }
    public <T> T name() { return null; }
    public <T> T pkcs7DistinguishedName() { return null; }
}
