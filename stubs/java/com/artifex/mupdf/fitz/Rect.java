// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class Rect {
    public Rect() {}
    public float x0, y0, x1, y1;
    public Rect(int a0, int a1, int a2, int a3) {}
    public Rect(float a0, float a1, float a2, float a3) {}
}
