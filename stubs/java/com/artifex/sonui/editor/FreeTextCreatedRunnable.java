// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class FreeTextCreatedRunnable {
    public FreeTextCreatedRunnable() {}
    public FreeTextCreatedRunnable(Object a0, com.artifex.solib.PageItem a1, int a2, Object a3) {}
}
