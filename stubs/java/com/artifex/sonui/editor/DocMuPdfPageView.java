// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class DocMuPdfPageView extends com.artifex.sonui.editor.DocPageView {
    public boolean editAccepted;
    public boolean editRequested;
    public int editingIndex;
    public com.artifex.solib.MuPDFWidget editingWidget;
    public android.graphics.Rect refreshTarget;
    public static int signatureState;
    public DocMuPdfPageView(android.content.Context a0) { super((android.content.Context) a0); }
    public static void afterEditorStopped(com.artifex.sonui.editor.DocMuPdfPageView a0) { }
    public static void cancelSigning(com.artifex.sonui.editor.DocMuPdfPageView a0) { }
    public void collectFormFields() { }
    public void editWidget(com.artifex.solib.MuPDFWidget a0) { }
    public java.lang.Object getDoc() { return null; }
    public com.artifex.sonui.editor.DocPdfView getDocView() { return null; }
    public com.artifex.solib.PageItem getPage() { return null; }
    public int getPageNumber() { return 0; }
    public <T> T getSelectionLimits() { return null; }
    public static void onEditorStopped(com.artifex.sonui.editor.DocMuPdfPageView a0) { }
    public void onShowKeyboard() { }
    public android.graphics.Point pageToScreen(android.graphics.Point a0) { return null; }
    public void refresh(android.graphics.Rect a0, boolean a1, java.lang.Object a2) { }
    public static void revertEdit(com.artifex.sonui.editor.DocMuPdfPageView a0) { }
    public android.graphics.Point screenToPage(java.lang.Object a0) { return null; }
    public android.graphics.Point screenToPage(int a0, int a1) { return null; }
    public void stopCurrentEditor() { }
    public boolean stopPreviousEditor() { return false; }
}
