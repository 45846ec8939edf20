// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class Quad {
    public com.artifex.mupdf.fitz.Rect toRect() { return null; }
    public Quad() {}
}
