// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class NUICertificatePicker {
    public com.artifex.sonui.editor.NUICertificateAdapter adapter;
    public static com.artifex.sonui.editor.NUICertificatePicker.NUICertificatePickerListener mListener;
    public String mPKCS7DistinguishedName;
    public NUICertificatePicker() {}
    public void finish() { }
    public static interface NUICertificatePickerListener {
        void onOK(java.lang.String a0, java.lang.String a1);
    }
}
