// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

/**
 * Row, column, freeze and cell-edit calls have empty bodies; getEditText and getSelectedCell
 * return null, sizes read 0 and isFrozen is false.
 */
public class DocExcelView extends com.artifex.sonui.editor.DocView {
    public void updateView(boolean a0) { }
    public DocExcelView(android.content.Context a0) { super((android.content.Context) a0); }
    public void copyEditTextToCell() { }
    public String getEditText() { return null; }
    public void insertEditText(String a0) { }
    public void copyEditTextInternal(String a0) { }
    public Object getSelectedCell() { return null; }
    public float getSelectedColumnWidth() { return 0; }
    public float getSelectedRowHeight() { return 0; }
    public void addRowsAbove() { }
    public void addRowsBelow() { }
    public void addColumnsLeft() { }
    public void addColumnsRight() { }
    public void deleteSelectedRows() { }
    public void deleteSelectedColumns() { }
    public boolean getTableCellMerged() { return false; }
    public void onFreezeCell() { }
    public void onFreezeFirstRow() { }
    public void onFreezeFirstCol() { }
    public boolean isFrozen() { return false; }
    public void setFreezeShow(boolean a0) { }
    public boolean getFreezeShown() { return false; }
    public void toggleFreezeShown() { }
    public void unfreeze() { }
    public void freezeAtSelection() { }
    public void resetSheets() { }
    public void scrollSelectedCellAboveKeyboard() { }
}
