// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class a4_2 {
    public String b;
    public com.artifex.solib.SODocSaveListener c;
    public com.artifex.sonui.editor.NUIDocView d;
    public a4_2() {}
    public a4_2(com.artifex.sonui.editor.SlideShowView a0, android.view.View a1, android.view.View a2, int a3) {}
}
