// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class Matrix {
    public Matrix() {}
    public static com.artifex.mupdf.fitz.Matrix Identity() { return null; }
    public com.artifex.mupdf.fitz.Matrix scale(float a0, float a1) { return null; }
    public com.artifex.mupdf.fitz.Matrix translate(float a0, float a1) { return null; }
}
