// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class DocPageView extends android.widget.FrameLayout {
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
}
