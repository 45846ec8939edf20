// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

/**
 * Mimics MuPDF's form widget: setting a value, toggling, signing and verifying do nothing and
 * report false, and getValue and layoutTextWidget give null, whereas MuPDF changes and reads the
 * field.
 */
public class PDFWidget extends com.artifex.mupdf.fitz.PDFAnnotation {
    public static com.artifex.mupdf.fitz.Pixmap previewSignature(int a0, int a1, int a2, com.artifex.mupdf.fitz.PKCS7Signer a3, int a4, com.artifex.mupdf.fitz.Image a5, String a6, String a7) { return null; }
    public int getLanguage() { return 0; }
    public boolean toggle() { return false; }
    public boolean sign(com.artifex.mupdf.fitz.PKCS7Signer a0, int a1, com.artifex.mupdf.fitz.Image a2, String a3, String a4) { return false; }
    public boolean sign(com.artifex.mupdf.fitz.PKCS7Signer a0) { return false; }
    public PDFWidget() {}
    public com.artifex.mupdf.fitz.PDFWidget.TextWidgetLayout layoutTextWidget() { return null; }
    public boolean setChoiceValue(String a0) { return false; }
    public int validateSignature() { return 0; }
    public boolean verify(Object a0) { return false; }
    public static class TextWidgetLayout {
        public com.artifex.mupdf.fitz.PDFWidget.TextWidgetLineLayout[] lines;
    }
    public void setEditing(boolean a0) { }
    public String getValue() { return null; }
    public boolean isEditing() { return false; }
    public boolean setTextValue(String a0) { return false; }
    public static class TextWidgetCharLayout {
        public TextWidgetCharLayout() {}
        public com.artifex.mupdf.fitz.Rect rect;
    }
    public static class TextWidgetLineLayout {
        public TextWidgetLineLayout() {}
        public com.artifex.mupdf.fitz.PDFWidget.TextWidgetCharLayout[] chars;
        public com.artifex.mupdf.fitz.Rect rect;
    }
}
