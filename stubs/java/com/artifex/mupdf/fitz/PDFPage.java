// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class PDFPage extends com.artifex.mupdf.fitz.Page {
    public void applyRedactions() { }
    public PDFPage() {}
    public void deleteAnnotation(com.artifex.mupdf.fitz.PDFAnnotation a0) { }
    public com.artifex.mupdf.fitz.PDFAnnotation createAnnotation(int a0) { return null; }
    public void createLink(com.artifex.mupdf.fitz.Rect a0, java.lang.Object a1) { }
}
