// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class PageItem {
    public com.artifex.mupdf.fitz.Page a;
    public boolean busy;
    public com.artifex.solib.MuPDFDoc d;
    public boolean destroyed;
    public com.artifex.mupdf.fitz.DisplayList displayList;
    public com.artifex.solib.MuPDFDoc doc;
    public int e;
    public com.artifex.mupdf.fitz.Quad[][] f;
    public int g;
    public String h;
    public java.util.concurrent.CopyOnWriteArrayList l;
    public java.util.ArrayList listeners;
    public com.artifex.mupdf.fitz.PDFPage nativePage;
    public boolean needsReload;
    public com.artifex.mupdf.fitz.PDFPage page;
    public Object pageCache;
    public int pageNumber;
    public com.artifex.mupdf.fitz.PDFPage pdfPage;
    public java.util.ArrayList<android.graphics.Rect> selectedRects;
    public java.util.ArrayList<android.graphics.Rect> selection;
    public com.artifex.mupdf.fitz.StructuredText structuredText;
    public PageItem() {}
    public void A(int a0) { }
    public void B(java.lang.Object a0) { }
    public void a() { }
    public void addAnnotation(int a0, java.lang.String a1) { }
    public void addAttachment(android.graphics.PointF a0, java.lang.String a1, java.lang.String a2, java.io.InputStream a3) { }
    public void addMarkup(int a0, java.lang.Object a1) { }
    public void adjustRect(com.artifex.mupdf.fitz.Rect a0) { }
    public int findAnnotationAt(int a0, android.graphics.Point a1) { return 0; }
    public com.artifex.solib.AnnotationHolder getAnnotation(int a0) { return null; }
    public int getAnnotationCount() { return 0; }
    public int i() { return 0; }
    public void loadStructuredText() { }
    public com.artifex.solib.AnnotationHolder n(int a0) { return null; }
    public void onReloaded() { }
    public static void prepareForRender(com.artifex.solib.PageItem a0) { }
    public android.graphics.Point q() { return null; }
    public com.artifex.mupdf.fitz.Quad[] quadsForRect(com.artifex.mupdf.fitz.Rect a0) { return null; }
    public android.graphics.Point r() { return null; }
    public void refresh() { }
    public static com.artifex.mupdf.fitz.Quad[] toQuads(java.lang.Object a0) { return null; }
    public void update() { }
    public static android.graphics.Rect x(java.lang.Object a0) { return null; }
}
