// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SlideShowConductorView {
    public void begin() { }
    public void commit() { }
    public void setVisibility(boolean a0) { }
    public void setOpacity(float a0) { }
    public void setPosition(android.graphics.PointF a0) { }
    public void setZPosition(int a0) { }
    public void setScale(float a0, float a1) { }
    public void setRotation(float a0) { }
    public void setTransform(android.graphics.Matrix a0) { }
    public android.graphics.Point getSize() { return null; }
    public void setClipPath(android.graphics.Path a0) { }
    public void invalidate() { }
    public void clearAnimation() { }
    public void postInvalidate() { }
    public void startAnimation(android.view.animation.Animation a0) { }
    public void applyColorAdjustmentMatrix(android.graphics.ColorMatrix a0) { }
    public void concatColorAdjustmentMatrix(android.graphics.ColorMatrix a0) { }
}
