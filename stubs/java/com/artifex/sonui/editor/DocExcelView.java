// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class DocExcelView extends com.artifex.sonui.editor.DocView {
    public DocExcelView(android.content.Context a0) { super((android.content.Context) a0); }
    public void addColumnsLeft() { }
    public void addColumnsRight() { }
    public void addRowsAbove() { }
    public void addRowsBelow() { }
    public void copyEditTextInternal(java.lang.String a0) { }
    public void copyEditTextToCell() { }
    public void deleteSelectedColumns() { }
    public void deleteSelectedRows() { }
    public void freezeAtSelection() { }
    public String getEditText() { return null; }
    public boolean getFreezeShown() { return false; }
    public java.lang.Object getSelectedCell() { return null; }
    public float getSelectedColumnWidth() { return 0; }
    public float getSelectedRowHeight() { return 0; }
    public boolean getTableCellMerged() { return false; }
    public void insertEditText(java.lang.String a0) { }
    public boolean isFrozen() { return false; }
    public void onFreezeCell() { }
    public void onFreezeFirstCol() { }
    public void onFreezeFirstRow() { }
    public void resetSheets() { }
    public void scrollSelectedCellAboveKeyboard() { }
    public void setFreezeShow(boolean a0) { }
    public void toggleFreezeShown() { }
    public void unfreeze() { }
    public void updateView(boolean a0) { }
}
