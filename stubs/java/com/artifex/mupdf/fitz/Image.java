// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class Image {
    public Image(com.artifex.mupdf.fitz.Pixmap a0) {}
    public Image(byte[] a0) {}
    public int getHeight() { return 0; }
    public int getWidth() { return 0; }
}
