// Stand-in for the SmartOffice SDK's R8-merged holder signing.Holder (the save-as-then-sign context), which no registry serves: only the constructor this tree calls and the save-as callback it is passed as.
package signing;

public class Holder implements com.artifex.sonui.editor.SOSaveAsComplete {
    public Holder(com.artifex.sonui.editor.DocMuPdfPageView a0, com.artifex.solib.MuPDFDoc a1, com.artifex.solib.SignatureInfo a2, com.artifex.solib.MuPDFWidget a3, com.artifex.sonui.editor.NUIPKCS7Signer a4) {}
    public void onComplete(int a0, String a1) { }
}
