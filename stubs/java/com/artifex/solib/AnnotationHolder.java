// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class AnnotationHolder {
    public int d;
    public void update() { }
    public void setRect(com.artifex.mupdf.fitz.Rect a0) { }
    public void setQuads(com.artifex.mupdf.fitz.Quad[] a0) { }
    public void setAuthorAndDate(java.util.Date a0) { }
    public com.artifex.mupdf.fitz.Rect computeRect() { return null; }
    public int quadCount;
    public com.artifex.mupdf.fitz.Rect rect;
    public com.artifex.solib.MuPDFDoc doc;
    public com.artifex.mupdf.fitz.PDFAnnotation annotation;
    public AnnotationHolder() {}
    public String contents;
    public com.artifex.solib.PageItem page;
    public int type;
    public static float[] a(int a0) { return null; }
    public com.artifex.mupdf.fitz.PDFAnnotation b() { return null; }
    public static float[] colorToRgb(int a0) { return null; }
}
