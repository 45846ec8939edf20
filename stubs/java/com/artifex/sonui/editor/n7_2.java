// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class n7_2 {
    public n7_2() {}
    public n7_2(com.artifex.sonui.editor.SlideShowView a0, com.artifex.sonui.editor.SlideShowPageLayout a1, com.artifex.sonui.editor.SlideShowPageLayout a2, int a3) {}
}
