// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

/**
 * Widget editing and signing calls do nothing here; getPage, getDoc and getDocView return null,
 * stopPreviousEditor returns false and getPageNumber returns 0.
 */
public class DocMuPdfPageView extends com.artifex.sonui.editor.DocPageView {
    public void refresh(java.lang.Object a0, boolean a1, java.lang.Object a2) { }
    public java.lang.Object refreshTarget;
    public com.artifex.solib.PageItem getPage() { return null; }
    public static int signatureState;
    public static void finishSigning(com.artifex.sonui.editor.DocMuPdfPageView a0) { }
    public static void cancelSigning(com.artifex.sonui.editor.DocMuPdfPageView a0) { }
    public void collectFormFields() { }
    public DocMuPdfPageView(android.content.Context a0) { super((android.content.Context) a0); }
    public boolean editRequested;
    public int editingIndex;
    public com.artifex.solib.MuPDFWidget editingWidget;
    public static void afterEditorStopped(com.artifex.sonui.editor.DocMuPdfPageView a0) { }
    public void editWidget(com.artifex.solib.MuPDFWidget a0) { }
    public com.artifex.solib.ArDkDoc getDoc() { return null; }
    public com.artifex.sonui.editor.DocView getDocView() { return null; }
    public int getPageNumber() { return 0; }
    public static void onEditorStopped(com.artifex.sonui.editor.DocMuPdfPageView a0) { }
    public void onShowKeyboard() { }
    public boolean stopPreviousEditor() { return false; }
    public boolean editAccepted;
    public static void revertEdit(com.artifex.sonui.editor.DocMuPdfPageView a0) { }
    public void stopCurrentEditor() { }
}
