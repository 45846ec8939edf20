// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class AnimationLayerView extends android.view.View {
    public com.artifex.sonui.editor.BitmapCache bitmapCache;
    public com.artifex.solib.SOPage mPage;
    public java.lang.Object maskBitmap;
    public android.graphics.Point pendingOffset;
    public float pendingScale;
    public android.graphics.Point pendingSize;
    public java.lang.Object renderBitmap;
    public boolean renderCancelled;
    public android.graphics.Point renderedOffset;
    public float renderedScale;
    public android.graphics.Point renderedSize;
    public AnimationLayerView(android.content.Context a0) { super((android.content.Context) a0); }
    public void clearContent() { }
    public void endRenderPass() { }
    public void render(Object a0) { }
    public void render(com.artifex.solib.SOPage a0, Object a1) { }
    public static void renderTile(com.artifex.sonui.editor.AnimationLayerView a0, int a1, int a2, Object a3) { }
    public void startRenderPass() { }
    public void stopRender() { }
}
