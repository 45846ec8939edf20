// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class SOLinkData {
    public android.graphics.RectF box;
    public int page;
    public SOLinkData() {}
    public SOLinkData(int a0, android.graphics.RectF a1) {}
}
