// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SlideShowPageLayout extends android.widget.FrameLayout {
    public com.artifex.sonui.editor.AnimationLayerView layerView;
    public com.artifex.solib.ArDkPage page;
    public com.artifex.solib.ArDkPage getPage() { return null; }
    public void endRenderPass() { }
    public void setClipPath(android.graphics.Path a0) { }
    public int pendingRenders;
    public SlideShowPageLayout(android.content.Context a0) { super((android.content.Context) a0); }
    public SlideShowPageLayout(com.artifex.solib.ArDkDoc a0, android.graphics.Point a1, android.content.Context a2, com.artifex.solib.ConfigOptions a3) { super((android.content.Context) null); }
    public void clearUpAnimTiles(boolean a0) { }
    public void setListener(com.artifex.sonui.editor.SlideShowView a0) { }
    public void startSlideAnimations() { }
}
