// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class TwoBarProgressDialog extends android.app.ProgressDialog {
    public java.lang.Object cancelAction;
    public android.app.Dialog dialog;
    public TwoBarProgressDialog(android.content.Context a0) { super((android.content.Context) a0); }
}
