// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class Document {
    public com.artifex.mupdf.fitz.Page loadPage(int a0) { return null; }
    public void destroy() { }
    public com.artifex.mupdf.fitz.OutlineIterator outlineIterator() { return null; }
    public Document() {}
    public int countPages() { return 0; }
    public boolean needsPassword() { return false; }
}
