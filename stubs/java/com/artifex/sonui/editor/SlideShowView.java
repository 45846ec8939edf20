// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SlideShowView extends android.widget.FrameLayout {
    public int d, f, g;
    public void b(com.artifex.sonui.editor.SlideShowPageLayout a0, com.artifex.sonui.editor.SlideShowPageLayout a1, int a2) { }
    public com.artifex.sonui.editor.ClippedImageView a(com.artifex.sonui.editor.SlideShowPageLayout a0, android.graphics.Bitmap a1) { return null; }
    public com.artifex.solib.ConfigOptions cfgOptions;
    public static com.artifex.solib.ArDkDoc doc;
    public android.view.ViewGroup innerContainer;
    public android.widget.RelativeLayout mSlideContainer;
    public com.artifex.solib.ArDkDoc pageDoc;
    public com.artifex.sonui.editor.SlideShowPageLayout[] pageLayouts;
    public int pendingAnimations;
    public android.graphics.Point slideSize;
    public SlideShowView(android.content.Context a0) { super((android.content.Context) a0); }
    public android.view.ViewPropertyAnimator animateView(android.view.View a0) { return null; }
    public static void endTransition(com.artifex.sonui.editor.SlideShowPageLayout a0, com.artifex.sonui.editor.SlideShowPageLayout a1) { }
    public void nextSlide() { }
    public void resize(int a0, int a1, boolean a2) { }
}
