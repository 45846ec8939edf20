// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class PDFWidget extends com.artifex.mupdf.fitz.PDFAnnotation {
    public PDFWidget() {}
    public void setEditing(boolean a0) { }
    public String getValue() { return null; }
    public boolean isEditing() { return false; }
    public boolean setTextValue(String a0) { return false; }
    public static class TextWidgetCharLayout {
        public TextWidgetCharLayout() {}
    }
    public static class TextWidgetLineLayout {
        public TextWidgetLineLayout() {}
    }
}
