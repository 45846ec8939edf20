// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class PDFWidget extends com.artifex.mupdf.fitz.PDFAnnotation {
    public PDFWidget() {}
    public void eventBlur() { }
    public void eventEnter() { }
    public void eventExit() { }
    public <T> T getLanguage() { return null; }
    public String getValue() { return null; }
    public boolean isEditing() { return false; }
    public <T> T layoutTextWidget() { return null; }
    public static com.artifex.mupdf.fitz.Pixmap previewSignature(int a0, int a1, java.lang.Object a2, com.artifex.mupdf.fitz.PKCS7Signer a3, int a4, com.artifex.mupdf.fitz.Image a5, java.lang.String a6, java.lang.String a7) { return null; }
    public boolean setChoiceValue(java.lang.String a0) { return false; }
    public void setEditing(boolean a0) { }
    public void setTextValue(java.lang.String a0) { }
    public boolean sign(com.artifex.sonui.editor.NUIPKCS7Signer a0) { return false; }
    public boolean sign(com.artifex.sonui.editor.NUIPKCS7Signer a0, int a1, com.artifex.mupdf.fitz.Image a2, java.lang.String a3, java.lang.String a4) { return false; }
    public boolean toggle() { return false; }
    public <T> T validateSignature() { return null; }
    public boolean verify(com.artifex.sonui.editor.NUIPKCS7Verifier a0) { return false; }
    public static class TextWidgetCharLayout {
        public com.artifex.mupdf.fitz.Rect rect;
        public TextWidgetCharLayout() {}
    }
    public static class TextWidgetLineLayout {
        public com.artifex.mupdf.fitz.PDFWidget.TextWidgetCharLayout[] chars;
        public com.artifex.mupdf.fitz.Rect rect;
        public TextWidgetLineLayout() {}
    }
}
