// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class NUIDocViewPdf extends com.artifex.sonui.editor.NUIDocView {
    public ToolbarButton mTocButton;
    public boolean tocAvailable;
    public NUIDocViewPdf(android.content.Context a0) { super((android.content.Context) a0); }
    public com.artifex.sonui.editor.DocPdfView getPdfDocView() { return null; }
    public com.artifex.sonui.editor.DocPdfView.PlacementMode getPlacementMode() { return null; }
    public void onSelectionChanged() { }
    public void setPlacementMode(com.artifex.sonui.editor.DocPdfView.PlacementMode a0) { }
    public void updateSelectedLinkDestination() { }
    public void updateUIAppearance() { }
}
