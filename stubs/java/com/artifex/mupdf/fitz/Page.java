// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class Page {
    public Page() {}
    public <T> T getBounds() { return null; }
    public void run(com.artifex.mupdf.fitz.Device a0, com.artifex.mupdf.fitz.Matrix a1) { }
    public <T> T search(java.lang.String a0) { return null; }
}
