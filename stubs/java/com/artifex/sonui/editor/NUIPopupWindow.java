// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class NUIPopupWindow extends android.widget.PopupWindow {
    public NUIPopupWindow() {}
    public NUIPopupWindow(android.view.View a0, int a1, int a2) {}
    public NUIPopupWindow(android.view.View a0) {}
    public void getLocationInWindow(int[] a0) { }
}
