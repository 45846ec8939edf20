// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class PDFFormTextEditor extends com.artifex.sonui.editor.PDFFormEditor {
    public void beginEditing() { }
    public static int sEditState;
    public boolean selectAllPending, mWaitingForRender, keyboardPending, alertShown;
    public void selectText(int a0, int a1) { }
    public void scrollIntoView() { }
    public com.artifex.sonui.editor.SelectionHandle activeHandle;
    public boolean dragging;
    public com.artifex.solib.MuPDFDoc mDoc;
    public com.artifex.sonui.editor.SelectionHandle mDragHandle;
    public boolean mDragging;
    public com.artifex.sonui.editor.SOEditText mEditText;
    public com.artifex.sonui.editor.PDFFormEditor.EditorListener mEditorListener;
    public android.widget.PopupWindow mPopupWindow;
    public int mSelEnd;
    public int mSelStart;
    public com.artifex.solib.MuPDFWidget mWidget;
    public int selectionEnd;
    public int selectionStart;
    public static int size;
    public PDFFormTextEditor(android.content.Context context) { super(context); }
    public android.graphics.Rect[] mCharRects;
    public boolean mRefreshPending;
    public void refreshSelection() { }
    public static void deleteSelection(com.artifex.sonui.editor.PDFFormTextEditor a0) { }
    public void dismissMenu() { }
    public static void dragHandle(com.artifex.sonui.editor.PDFFormTextEditor a0, int a1, android.graphics.Point a2) { }
    /**
     * Always gives null, whatever the selection fields hold.
     */
    public static String getSelectedText(com.artifex.sonui.editor.PDFFormTextEditor a0) { return null; }
    public void hideMenu() { }
    public static void moveHandle(com.artifex.sonui.editor.PDFFormTextEditor a0, int a1, android.graphics.Point a2) { }
    public static void onEditTextChanged(com.artifex.sonui.editor.PDFFormTextEditor a0, java.lang.String a1) { }
    public void select(int a0, int a1) { }
    public void setSelection(int a0, int a1) { }
    public void showMenu() { }
    /**
     * Always returns false, and does nothing else.
     */
    public boolean stop() { return false; }
    public void updateSelection(int a0, int a1) { }
}
