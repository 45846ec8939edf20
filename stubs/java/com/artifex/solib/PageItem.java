// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class PageItem {
    public com.artifex.mupdf.fitz.Page a;
    public com.artifex.solib.MuPDFDoc d;
    public com.artifex.solib.MuPDFDoc doc;
    public java.util.ArrayList listeners;
    public com.artifex.mupdf.fitz.PDFPage page;
    public int pageNumber;
    public PageItem() {}
    public void a() { }
    public void addAnnotation(int a0, java.lang.String a1) { }
    public void addAttachment(android.graphics.PointF a0, java.lang.String a1, java.lang.String a2, java.io.InputStream a3) { }
    public void addMarkup(int a0, java.lang.Object a1) { }
    public void refresh() { }
}
