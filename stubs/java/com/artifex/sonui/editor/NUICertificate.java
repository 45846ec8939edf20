// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class NUICertificate {
    public String pkcs7DistinguishedName() { return null; }
    public boolean loadCertificate(java.security.cert.X509Certificate a0) { return false; }
    public void clear() { }
    public java.security.PrivateKey privateKey;
    public Name name() { return null; }
    public static class Name { public String cn; }
    public String serial;
    public NUICertificate() {}
}
