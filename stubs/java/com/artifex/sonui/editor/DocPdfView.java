// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

/**
 * Handle positioning and rendering calls have empty bodies and eventToScreen returns null; the
 * fields and the static v1 are slots this stub never sets.
 */
public class DocPdfView extends com.artifex.sonui.editor.DocView {
    public com.artifex.sonui.editor.DragHandle N0, O0, P0;
    public android.view.View Q0;
    public com.artifex.sonui.editor.DocPageView R0, e1, mSelectionStartPage;
    public android.graphics.Rect S0, Z0;
    public android.graphics.Point T0, U0, V0, W0, Y0;
    public boolean X0, j1, k1;
    public com.artifex.solib.MuPDFWidget d1;
    public Object f1;
    public int g1;
    public static int v1;
    public static void j(com.artifex.sonui.editor.DocPdfView a0, android.graphics.Point a1, android.graphics.Point a2, boolean a3) { }
    public void s(android.graphics.Point a0, android.graphics.Point a1) { }
    public void w(com.artifex.sonui.editor.DocPageView a0, com.artifex.sonui.editor.DragHandle a1) { }
    public void m() { }
    public void o() { }
    public void q() { }
    public void positionHandle(com.artifex.sonui.editor.DragHandle a0, com.artifex.sonui.editor.DocPageView a1, int a2, int a3) { }
    public android.graphics.Point eventToScreen(int a0, int a1) { return null; }
    public void onESignatureMode() { }
    public DocPdfView(android.content.Context a0) { super((android.content.Context) a0); }
    public void saveNoteData() { }
    public void setDeletingPage(com.artifex.sonui.editor.DocMuPdfPageView a0) { }
    public void triggerRender() { }
    public enum DocumentTextToolMode { HIGHLIGHT, REDACT, SQUIGGLY, STRIKE_OUT, UNDERLINE }
    public enum PlacementMode { NOTE, TEXT, CALLOUT, CARET, STAMP, LINK, ATTACHMENT, NONE }
}
