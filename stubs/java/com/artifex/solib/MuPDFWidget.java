// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class MuPDFWidget {
    public com.artifex.mupdf.fitz.PDFAnnotation annotation;
    public com.artifex.solib.MuPDFDoc b;
    public com.artifex.solib.MuPDFDoc doc;
    public int fieldFlags;
    public android.graphics.Rect k;
    public com.artifex.solib.MuPDFDoc mDoc;
    public com.artifex.mupdf.fitz.PDFWidget mPdfWidget;
    public com.artifex.solib.MuPDFDoc owner;
    public com.artifex.mupdf.fitz.PDFWidget pdfWidget;
    public long signedTime;
    public int type;
    public String value;
    public MuPDFWidget() {}
    public static int getAppearanceFlags(com.artifex.solib.SignatureInfo a0) { return 0; }
    public static com.artifex.mupdf.fitz.Image getSignatureImage(com.artifex.solib.SignatureInfo a0) { return null; }
    public static android.graphics.Rect toRect(com.artifex.mupdf.fitz.Rect a0, int a1, int a2) { return null; }
}
