// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class Document {
    public Document() {}
    public <T> T countPages() { return null; }
    public void destroy() { }
    public <T> T loadPage(int a0) { return null; }
    public boolean needsPassword() { return false; }
    public com.artifex.mupdf.fitz.OutlineIterator outlineIterator() { return null; }
}
