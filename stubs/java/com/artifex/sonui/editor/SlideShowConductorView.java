// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SlideShowConductorView extends android.view.View {
    public SlideShowConductorView(android.content.Context a0) { super((android.content.Context) a0); }
    public void begin() { }
    public void commit() { }
    public void setOpacity(float a0) { }
    public void setPosition(android.graphics.PointF a0) { }
    public void setScale(float a0, float a1) { }
    public void setTransform(android.graphics.Matrix a0) { }
    public void setZPosition(int a0) { }
}
