// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class NativeDevice extends com.artifex.mupdf.fitz.Device {
    public NativeDevice() {}
    public void close() { }
    public void destroy() { }
    public void fillImage(com.artifex.mupdf.fitz.Image a0, com.artifex.mupdf.fitz.Matrix a1, float a2, int a3) { }
}
