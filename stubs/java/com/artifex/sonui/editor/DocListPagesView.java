// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class DocListPagesView extends com.artifex.sonui.editor.DocView {
    public int deletedPage;
    public android.app.ProgressDialog waitSpinner;
    public DocListPagesView(android.content.Context a0) { super((android.content.Context) a0); }
    public void onPageMoved(int a0) { }
    public int getCurrentPage() { return 0; }
    public void fitToColumns() { }
    public void setCurrentPage(int a0) { }
}
