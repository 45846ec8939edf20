// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class AnnotationHolder {
    public com.artifex.mupdf.fitz.PDFAnnotation annotation;
    public String contents;
    public int d;
    public com.artifex.solib.MuPDFDoc doc;
    public com.artifex.mupdf.fitz.Rect e;
    public com.artifex.mupdf.fitz.PDFAnnotation mAnnotation;
    public String mContents;
    public com.artifex.solib.MuPDFDoc mDoc;
    public java.lang.Object mPage;
    public com.artifex.solib.PageItem page;
    public int quadCount;
    public android.graphics.Rect rect;
    public int type;
    public AnnotationHolder() {}
    public static <T> T a(int a0) { return null; }
    public <T> T b() { return null; }
    public static <T> T colorToArray(int a0) { return null; }
    public static <T> T colorToRgb(int a0) { return null; }
    public <T> T computeRect() { return null; }
    public void f(com.artifex.mupdf.fitz.Rect a0) { }
    public <T> T getAnnotation() { return null; }
    public void setAuthorAndDate(java.util.Date a0) { }
    public void setQuadPoints(com.artifex.mupdf.fitz.Quad[] a0) { }
    public void setQuads(com.artifex.mupdf.fitz.Quad[] a0) { }
    public void setRect(com.artifex.mupdf.fitz.Rect a0) { }
    public void update() { }
}
