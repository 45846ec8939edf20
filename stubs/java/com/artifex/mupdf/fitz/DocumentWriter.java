// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class DocumentWriter {
    public DocumentWriter(String a0, String a1, String a2) {}
    public DocumentWriter(SeekableInputOutputStream a0, String a1, String a2) {}
    public void addOCRListener(com.artifex.mupdf.fitz.DocumentWriter.OCRListener a0) { }
    public com.artifex.mupdf.fitz.Device beginPage(com.artifex.mupdf.fitz.Rect a0) { return null; }
    public void endPage() { }
    public void close() { }
    public static interface OCRListener {
        boolean progress(int a0, int a1);
    }
}
