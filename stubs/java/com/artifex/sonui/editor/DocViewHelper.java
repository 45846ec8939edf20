// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class DocViewHelper {
    public com.artifex.sonui.editor.SODocSession session;
    public DocViewHelper() {}
    public void onError(int a0, int a1) { }
}
