// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class PDFWidget extends com.artifex.mupdf.fitz.PDFAnnotation {
    public PDFWidget() {}
    public void setEditing(boolean a0) { }
    public static class TextWidgetCharLayout {
        public TextWidgetCharLayout() {}
    }
    public static class TextWidgetLineLayout {
        public TextWidgetLineLayout() {}
    }
}
