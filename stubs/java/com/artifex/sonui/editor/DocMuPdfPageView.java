// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class DocMuPdfPageView extends com.artifex.sonui.editor.DocPageView {
    public DocMuPdfPageView(android.content.Context a0) { super((android.content.Context) a0); }
    public static void onEditorStopped(com.artifex.sonui.editor.DocMuPdfPageView a0) { }
    public void onShowKeyboard() { }
    public boolean stopPreviousEditor() { return false; }
    public boolean editAccepted;
    public static void revertEdit(com.artifex.sonui.editor.DocMuPdfPageView a0) { }
    public void stopCurrentEditor() { }
}
