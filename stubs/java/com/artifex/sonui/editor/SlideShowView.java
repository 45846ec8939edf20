// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SlideShowView extends android.widget.FrameLayout {
    public com.artifex.solib.ConfigOptions cfgOptions;
    public int d;
    public static com.artifex.solib.ArDkDoc doc;
    public com.artifex.sonui.editor.SlideShowPageLayout[] e;
    public int f;
    public int g;
    public int h;
    public android.widget.RelativeLayout i;
    public android.view.ViewGroup innerContainer;
    public android.widget.RelativeLayout mSlideContainer;
    public com.artifex.solib.ArDkDoc pageDoc;
    public com.artifex.sonui.editor.SlideShowPageLayout[] pageLayouts;
    public int pendingAnimations;
    public android.graphics.Point slideSize;
    public SlideShowView(android.content.Context a0) { super((android.content.Context) a0); }
    public com.artifex.sonui.editor.ClippedImageView a(com.artifex.sonui.editor.SlideShowPageLayout a0, android.graphics.Bitmap a1) { return null; }
    public android.view.ViewPropertyAnimator animateView(com.artifex.sonui.editor.SlideShowPageLayout a0) { return null; }
    public void b(com.artifex.sonui.editor.SlideShowPageLayout a0, com.artifex.sonui.editor.SlideShowPageLayout a1, int a2) { }
    public static void endTransition(com.artifex.sonui.editor.SlideShowPageLayout a0, com.artifex.sonui.editor.SlideShowPageLayout a1) { }
    public android.view.ViewPropertyAnimator f(java.lang.Object a0) { return null; }
    public void nextSlide() { }
    public void resize(int a0, int a1, boolean a2) { }
}
