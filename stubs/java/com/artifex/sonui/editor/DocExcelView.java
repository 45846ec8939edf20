// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class DocExcelView extends com.artifex.sonui.editor.DocView {
    public DocExcelView(android.content.Context a0) { super((android.content.Context) a0); }
    public void copyEditTextToCell() { }
    public void resetSheets() { }
    public void scrollSelectedCellAboveKeyboard() { }
}
