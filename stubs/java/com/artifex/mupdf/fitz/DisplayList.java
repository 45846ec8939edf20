// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class DisplayList {
    public void run(com.artifex.mupdf.fitz.Device a0, com.artifex.mupdf.fitz.Matrix a1, com.artifex.mupdf.fitz.Cookie a2) { }
    public DisplayList(com.artifex.mupdf.fitz.Rect a0) {}
    public void destroy() { }
}
