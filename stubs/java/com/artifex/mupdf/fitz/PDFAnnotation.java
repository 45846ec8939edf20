// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

/**
 * Mimics MuPDF's PDF annotation: each getter gives null, 0 or false, and each setter, update and
 * event call does nothing, whereas MuPDF reads and writes the annotation itself.
 */
public class PDFAnnotation {
    public com.artifex.mupdf.fitz.Point[] getLine() { return null; }
    public com.artifex.mupdf.fitz.Point[][] getInkList() { return null; }
    public com.artifex.mupdf.fitz.Point[] getVertices() { return null; }
    public void eventExit() { }
    public void eventEnter() { }
    public void eventBlur() { }
    /**
     * These type constants are mutable and all left at 0, so they compare equal to one another,
     * while MuPDF's are distinct fixed values.
     */
    public static int TYPE_FREE_TEXT;
    public static int TYPE_LINE;
    public PDFAnnotation() {}
    public static int TYPE_CIRCLE;
    public static int TYPE_POLYGON;
    public static int TYPE_SQUARE;
    public float getBorder() { return 0; }
    public com.artifex.mupdf.fitz.Rect getBounds() { return null; }
    public float[] getColor() { return null; }
    public com.artifex.mupdf.fitz.DefaultAppearance getDefaultAppearance() { return null; }
    public float[] getInteriorColor() { return null; }
    public int[] getLineEndingStyles() { return null; }
    public float getOpacity() { return 0; }
    public com.artifex.mupdf.fitz.Rect getRect() { return null; }
    public boolean hasInteriorColor() { return false; }
    public boolean hasLineEndingStyles() { return false; }
    public void setAppearance(com.artifex.mupdf.fitz.DisplayList a0) { }
    public void setAppearance(com.artifex.mupdf.fitz.Image a0) { }
    public void setAuthor(String a0) { }
    public void setIcon(String a0) { }
    public void setInteriorColor(float[] a0) { }
    public void eventDown() { }
    public void eventFocus() { }
    public void eventUp() { }
    public void setBorder(float a0) { }
    public void setColor(float[] a0) { }
    public void setContents(java.lang.String a0) { }
    public void setDefaultAppearance(java.lang.String a0, float a1, float[] a2) { }
    public void setInkList(com.artifex.mupdf.fitz.Point[][] a0) { }
    public void setLine(com.artifex.mupdf.fitz.Point a0, com.artifex.mupdf.fitz.Point a1) { }
    public void setLineEndingStyles(int a0, int a1) { }
    public void setModificationDate(java.util.Date a0) { }
    public void setOpacity(float a0) { }
    public void setRect(com.artifex.mupdf.fitz.Rect a0) { }
    public void setVertices(com.artifex.mupdf.fitz.Point[] a0) { }
    public void update() { }
}
