// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class DisplayListDevice {
    public DisplayListDevice(com.artifex.mupdf.fitz.DisplayList a0) {}
    public void close() { }
    public void fillImage(com.artifex.mupdf.fitz.Image a0, com.artifex.mupdf.fitz.Matrix a1, float a2, int a3) { }
}
