// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class DocumentWriter {
    public DocumentWriter() {}
    public DocumentWriter(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public void addOCRListener(com.artifex.solib.g0_2 a0) { }
    public com.artifex.mupdf.fitz.Device beginPage(java.lang.Object a0) { return null; }
    public void close() { }
    public void endPage() { }
}
