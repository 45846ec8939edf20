// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class TwoBarProgressDialog {
    public void dismiss() { }
    public android.app.Dialog dialog;
    public Runnable cancelAction;
    public TwoBarProgressDialog() {}
    public void setBar1Label(String a0) { }
    public void setBar1Max(int a0) { }
    public void setBar1Value(int a0) { }
    public void setBar2Label(String a0) { }
    public void setBar2Max(int a0) { }
    public void setBar2Value(int a0) { }
}
