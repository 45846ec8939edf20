// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

/**
 * Every coordinate mapping here returns null or zero, and the page setup and resize methods do
 * nothing, so callers get no page-to-screen conversion from this stub.
 */
public class DocPageView extends android.widget.FrameLayout {
    public android.graphics.Point screenToPage(android.graphics.Point a0) { return null; }
    public android.graphics.Rect screenToPage(android.graphics.Rect a0) { return null; }
    public android.graphics.Point screenToPage(int a0, int a1) { return null; }
    public int getPageNumber() { return 0; }
    public com.artifex.solib.ArDkPage getPage() { return null; }
    public android.graphics.Point pageToScreen(android.graphics.Point a0) { return null; }
    public com.artifex.solib.Selection2 getSelectionLimits() { return null; }
    public int pageToView(int a0) { return 0; }
    public com.artifex.solib.ArDkPage mPage;
    public android.graphics.Point mSize;
    public double mZoom;
    public DocPageView(android.content.Context a0) { super((android.content.Context) a0); }
    public DocPageView(android.content.Context a0, com.artifex.solib.ArDkDoc a1) { super((android.content.Context) a0); }
    public void changePage(int a0) { }
    public void resize(int a0, int a1) { }
    public static interface ExternalLinkListener {
        void handleExternalLink(int a0, android.graphics.Rect a1);
    }
    public void drawBackgroundColor(android.graphics.Canvas a0) { }
    public void setupPage(int a0, int a1, int a2) { }
    public android.graphics.PointF screenToPage(android.graphics.PointF a0) { return null; }
    public double getFactor() { return 0; }
    public void pageToView(android.graphics.PointF a0, android.graphics.PointF a1) { }
    public void pageToView(android.graphics.Rect a0, android.graphics.Rect a1) { }
    public com.artifex.solib.ArDkDoc getDoc() { return null; }
    public void attachDrawTool(Object a0) { }
    public void detachDrawTool() { }
}
