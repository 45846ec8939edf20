// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class NUIDocViewXls extends com.artifex.sonui.editor.NUIDocView {
    public void onBackPressed(Object a0) { }
    public int dragSheetIndex;
    public boolean mAddingSheet;
    public int mDraggedSheet;
    /**
     * This field hides NUIDocView.mFinished, so code reading through a NUIDocView reference sees
     * the other field.
     */
    public boolean mFinished;
    public android.widget.PopupMenu mSheetPopupMenu;
    public com.artifex.sonui.editor.SheetTab mSheetPopupTab;
    public int newSheetIndex;
    public NUIDocViewXls(android.content.Context a0) { super((android.content.Context) a0); }
    public void changeCellHeight(float a0) { }
    public void changeCellWidth(float a0) { }
    public static void finishEdit(com.artifex.sonui.editor.NUIDocViewXls a0) { }
    public static void handleCellRefEdit(com.artifex.sonui.editor.NUIDocViewXls a0, com.artifex.sonui.editor.SOEditText a1) { }
    public static void handleFormulaEdit(com.artifex.sonui.editor.NUIDocViewXls a0, com.artifex.sonui.editor.SOEditText a1) { }
    public static void prepareCellResize(com.artifex.sonui.editor.NUIDocViewXls a0) { }
    public void selectCell(java.lang.String a0) { }
    public void onFormulaCategoryChosen(String a0) { }
    public android.view.View numberFormatButton;
    public static void selectSheet(com.artifex.sonui.editor.NUIDocViewXls a0, int a1) { }
}
