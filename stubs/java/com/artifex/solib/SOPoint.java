// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class SOPoint extends android.graphics.PointF {
    public SOPoint() {}
    public SOPoint(int a0, int a1, int a2) {}
    public SOPoint(float a0, float a1, int a2) {}
    public SOPoint(android.graphics.PointF a0, int a1) {}
}
