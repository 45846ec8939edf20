// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

public class PDFObject {
    public PDFObject() {}
    public String asString() { return null; }
    public void delete(String a0) { }
    public com.artifex.mupdf.fitz.PDFObject get(String a0) { return null; }
    public boolean isNull() { return false; }
    public java.util.Iterator<com.artifex.mupdf.fitz.PDFObject> iterator() { return null; }
    public void push(String a0) { }
    public void put(String a0, com.artifex.mupdf.fitz.PDFObject a1) { }
    public int size() { return 0; }
}
