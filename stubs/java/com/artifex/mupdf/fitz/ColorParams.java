// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class ColorParams {
    public ColorParams() {}
    public static int pack(com.artifex.mupdf.fitz.ColorParams.RenderingIntent a0, boolean a1, boolean a2, boolean a3) { return 0; }
    public enum RenderingIntent { PERCEPTUAL, RELATIVE_COLORIMETRIC, SATURATION, ABSOLUTE_COLORIMETRIC }
}
