// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class MuPDFWidget {
    public com.artifex.mupdf.fitz.PDFAnnotation annotation;
    public com.artifex.solib.MuPDFDoc doc;
    public int fieldFlags;
    public int type;
    public com.artifex.mupdf.fitz.PDFWidget pdfWidget;
    public MuPDFWidget() {}
}
