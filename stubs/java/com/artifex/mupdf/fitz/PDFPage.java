// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class PDFPage extends com.artifex.mupdf.fitz.Page {
    public PDFPage() {}
    public void applyRedactions() { }
    public com.artifex.mupdf.fitz.PDFAnnotation createAnnotation(int a0) { return null; }
    public void createLink(com.artifex.mupdf.fitz.Rect a0, java.lang.Object a1) { }
    public void deleteAnnotation(java.lang.Object a0) { }
    public void destroy() { }
    public void run(com.artifex.mupdf.fitz.android.AndroidDrawDevice a0, com.artifex.mupdf.fitz.Matrix a1, com.artifex.mupdf.fitz.Cookie a2) { }
}
