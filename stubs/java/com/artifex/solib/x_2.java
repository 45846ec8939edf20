// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class x_2 {
    public x_2() {}
    public x_2(com.artifex.solib.PageItem a0, com.artifex.solib.AnnotationHolder a1, com.artifex.mupdf.fitz.Rect a2, int a3) {}
    public x_2(com.artifex.solib.MuPDFDoc a0, com.artifex.mupdf.fitz.Point a1, com.artifex.mupdf.fitz.Point a2, int a3) {}
}
