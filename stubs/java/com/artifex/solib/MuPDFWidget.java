// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class MuPDFWidget {
    public android.graphics.Rect k;
    public long signedTime;
    public static com.artifex.mupdf.fitz.Image getSignatureImage(com.artifex.solib.SignatureInfo a0) { return null; }
    public static int getAppearanceFlags(com.artifex.solib.SignatureInfo a0) { return 0; }
    public com.artifex.mupdf.fitz.PDFAnnotation annotation;
    public com.artifex.solib.MuPDFDoc doc;
    public int fieldFlags;
    public int type;
    public com.artifex.mupdf.fitz.PDFWidget pdfWidget;
    public MuPDFWidget() {}
    public String value;
    public static android.graphics.Rect toRect(com.artifex.mupdf.fitz.Rect a0, float a1, float a2) { return null; }
}
