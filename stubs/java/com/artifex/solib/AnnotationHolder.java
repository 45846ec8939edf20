// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class AnnotationHolder {
    public AnnotationHolder() {}
    public static float[] a(int a0) { return null; }
    public com.artifex.mupdf.fitz.PDFAnnotation b() { return null; }
    public static float[] colorToRgb(int a0) { return null; }
}
