// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class DocPdfPageView extends com.artifex.sonui.editor.DocMuPdfPageView {
    public static void onPathReady(com.artifex.sonui.editor.DocPdfPageView a0, String a1) { }
    public DocPdfPageView(android.content.Context a0) { super((android.content.Context) a0); }
}
