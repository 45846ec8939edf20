// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

/**
 * Mimics the engine's page wrapper: each method gives null, 0 or nothing, so annotation lookups,
 * markup and attachment additions, structured-text loading and refreshes have no effect here.
 */
public class PageItem extends com.artifex.solib.ArDkPage {
    public String h;
    public com.artifex.mupdf.fitz.Quad[][] f;
    public int g;
    public Object e;
    public int i() { return 0; }
    public com.artifex.solib.AnnotationHolder n(int a0) { return null; }
    public void A(Object a0) { }
    public static android.graphics.Rect x(com.artifex.mupdf.fitz.Rect a0) { return null; }
    public java.util.concurrent.CopyOnWriteArrayList l;
    public void B(android.graphics.Rect a0) { }
    public android.graphics.Point q() { return null; }
    public android.graphics.Point r() { return null; }
    public boolean destroyed, needsReload;
    public com.artifex.mupdf.fitz.Page nativePage;
    public void onReloaded() { }
    public static void prepareForRender(com.artifex.solib.PageItem a0) { }
    public static com.artifex.mupdf.fitz.Quad[] toQuads(com.artifex.mupdf.fitz.Rect[] a0) { return null; }
    public com.artifex.mupdf.fitz.Quad[] quadsForRect(com.artifex.mupdf.fitz.Rect a0) { return null; }
    public com.artifex.mupdf.fitz.Rect[] selectedRects;
    public boolean busy;
    public com.artifex.mupdf.fitz.Page a;
    public com.artifex.solib.MuPDFDoc d;
    public com.artifex.solib.MuPDFDoc doc;
    public java.util.ArrayList listeners;
    public com.artifex.mupdf.fitz.PDFPage page;
    public int pageNumber;
    public PageItem() {}
    public com.artifex.mupdf.fitz.DisplayList displayList;
    public Object pageCache;
    public Object selection;
    public com.artifex.mupdf.fitz.StructuredText structuredText;
    public void adjustRect(com.artifex.mupdf.fitz.Rect a0) { }
    public int findAnnotationAt(int a0, android.graphics.Point a1) { return 0; }
    public com.artifex.solib.AnnotationHolder getAnnotation(int a0) { return null; }
    public int getAnnotationCount() { return 0; }
    public void loadStructuredText() { }
    public static com.artifex.mupdf.fitz.Quad[] toQuads(Object a0) { return null; }
    public void update() { }
    public void a() { }
    public void addAnnotation(int a0, java.lang.String a1) { }
    public void addAttachment(android.graphics.PointF a0, java.lang.String a1, java.lang.String a2, java.io.InputStream a3) { }
    public void addMarkup(int a0, java.lang.Object a1) { }
    public void refresh() { }
}
