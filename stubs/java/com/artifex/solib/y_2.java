// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class y_2 {
    public y_2() {}
    public y_2(int a0, com.artifex.solib.MuPDFWidget a1, android.graphics.Rect a2) {}
    public y_2(int a0, com.artifex.solib.MuPDFDoc a1, com.artifex.mupdf.fitz.Point[][] a2) {}
    public y_2(int a0, com.artifex.solib.MuPDFDoc a1, com.artifex.mupdf.fitz.Point[] a2) {}
    public y_2(int a0, com.artifex.solib.MuPDFDoc a1, android.graphics.RectF a2) {}
}
