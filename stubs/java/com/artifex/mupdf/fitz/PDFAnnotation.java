// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class PDFAnnotation {
    public static int TYPE_FREE_TEXT;
    public static int TYPE_LINE;
    public PDFAnnotation() {}
    public void eventDown() { }
    public void eventFocus() { }
    public void eventUp() { }
    public void setBorder(float a0) { }
    public void setColor(float[] a0) { }
    public void setContents(java.lang.String a0) { }
    public void setDefaultAppearance(java.lang.String a0, float a1, float[] a2) { }
    public void setInkList(com.artifex.mupdf.fitz.Point[][] a0) { }
    public void setLine(com.artifex.mupdf.fitz.Point a0, com.artifex.mupdf.fitz.Point a1) { }
    public void setLineEndingStyles(int a0, int a1) { }
    public void setModificationDate(java.util.Date a0) { }
    public void setOpacity(float a0) { }
    public void setRect(com.artifex.mupdf.fitz.Rect a0) { }
    public void setVertices(com.artifex.mupdf.fitz.Point[] a0) { }
    public void update() { }
}
