// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

/**
 * Render and cache calls have empty bodies, so nothing is drawn or cached, and the rendered and
 * pending fields are never set here.
 */
public class AnimationLayerView extends android.view.View {
    public void startRenderPass() { }
    public void endRenderPass() { }
    public void render(com.artifex.solib.ArDkPage a0, com.artifex.solib.SORenderListener a1) { }
    public void render(com.artifex.solib.SORenderListener a0) { }
    public com.artifex.sonui.editor.AnimationLayerView.BitmapCache bitmapCache;
    public com.artifex.solib.ArDkPage mPage;
    public com.artifex.solib.SOBitmap maskBitmap;
    public android.graphics.PointF pendingOffset;
    public float pendingScale;
    public android.graphics.Point pendingSize;
    public com.artifex.solib.SOBitmap renderBitmap;
    public boolean renderCancelled;
    public android.graphics.PointF renderedOffset;
    public float renderedScale;
    public android.graphics.Point renderedSize;
    public AnimationLayerView(android.content.Context a0) { super((android.content.Context) a0); }
    public void clearContent() { }
    public static void renderTile(com.artifex.sonui.editor.AnimationLayerView a0, int a1, int a2, com.artifex.solib.SORenderListener a3) { }
    public void stopRender() { }
    public static class BitmapCache {
        public void addToCache(com.artifex.solib.SOBitmap a0) { }
    }
}
