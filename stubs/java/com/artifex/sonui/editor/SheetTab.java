// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SheetTab extends android.widget.LinearLayout {
    public SheetTab(android.content.Context a0) { super((android.content.Context) a0); }
    public int getSheetNumber() { return 0; }
    public String getText() { return null; }
    public void setHighlight(boolean a0) { }
}
