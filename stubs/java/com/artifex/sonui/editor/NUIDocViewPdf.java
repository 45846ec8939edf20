// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class NUIDocViewPdf extends com.artifex.sonui.editor.NUIDocView {
    public com.artifex.sonui.editor.SODataLeakHandlers mDataLeakHandlers;
    public com.artifex.sonui.editor.SOFileState mFileState;
    public android.widget.Button mTocButton;
    public boolean tocAvailable;
    public NUIDocViewPdf(android.content.Context a0) { super((android.content.Context) a0); }
    public void afterCut() { }
    public void afterPaste() { }
    public boolean canBeInserted(java.lang.String a0) { return false; }
    public void deletePage(int a0) { }
    public void doFormatUndo(int a0) { }
    public void doInsertImage(java.lang.String a0) { }
    public void doSlideShow() { }
    public void duplicatePage(int a0) { }
    public com.artifex.sonui.editor.DocPdfView getPdfDocView() { return null; }
    public com.artifex.sonui.editor.DocPdfView.PlacementMode getPlacementMode() { return null; }
    public <T> T getTargetPageNumber() { return null; }
    public void insertAutoShape(java.lang.String a0, java.lang.String a1) { }
    public void movePage(int a0, int a1) { }
    public void nextTrackedChange(boolean a0) { }
    public void previousTrackedChange(boolean a0) { }
    public void setPlacementMode(com.artifex.sonui.editor.DocPdfView.PlacementMode a0) { }
    public void updateInputView() { }
    public void updateSelectedLinkDestination() { }
    public void updateUIAppearance() { }
}
