// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class Page {
    public void run(com.artifex.mupdf.fitz.Device a0, com.artifex.mupdf.fitz.Matrix a1, com.artifex.mupdf.fitz.Cookie a2) { }
    public void run(com.artifex.mupdf.fitz.Device a0, com.artifex.mupdf.fitz.Matrix a1) { }
    public com.artifex.mupdf.fitz.Quad[][] search(String a0) { return null; }
    public Page() {}
    public void destroy() { }
    public com.artifex.mupdf.fitz.Rect getBounds() { return null; }
}
