// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class ArDkPage {
    public void release() { }
    public ArDkPage() {}
    public android.graphics.Point sizeAtZoom(double a0) { return null; }
    public void releasePage() { }
    public android.graphics.PointF zoomToFitRect(int a0, int a1) { return null; }
}
