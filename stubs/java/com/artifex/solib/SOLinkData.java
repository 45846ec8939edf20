// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class SOLinkData {
    public int page;
    public android.graphics.RectF box;
    public SOLinkData(int a0, android.graphics.RectF a1) { page = a0; box = a1; }
}
