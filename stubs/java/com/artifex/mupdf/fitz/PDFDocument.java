// Stand-in for the MuPDF Java binding (Artifex, com.artifex.mupdf.fitz), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz;

/**
 * Mimics MuPDF's PDF document: JavaScript, page-label, operation and undo or redo calls do nothing
 * or report false, whereas MuPDF records and applies them.
 */
public class PDFDocument extends com.artifex.mupdf.fitz.Document {
    public void disableJs() { }
    private String sourcePath;
    public PDFDocument() {}
    public void deletePageLabels(int a0) { }
    public com.artifex.mupdf.fitz.PDFObject findPage(int a0) { return null; }
    public boolean hasUnsavedChanges() { return false; }
    public com.artifex.mupdf.fitz.PDFObject newArray() { return null; }
    /** A document opened from a file; saving writes that file's bytes, as no edit reaches the stand-in. */
    public PDFDocument(String sourcePath) { this.sourcePath = sourcePath; }
    public boolean canBeSavedIncrementally() { return false; }
    public void save(String path, String options) {
        // A failed copy, as when the document was built without a path, becomes a
        // RuntimeException, and the options string is never read.
        if (!com.artifex.solib.FileHandleHelper.copyFile(sourcePath, path)) throw new RuntimeException("cannot save " + path);
    }
    public void save(SeekableInputOutputStream stream, String options) {
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(new java.io.File(sourcePath).toPath());
            stream.write(bytes, 0, bytes.length);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
    public void beginOperation(java.lang.String a0) { }
    public void beginImplicitOperation() { }
    public boolean canRedo() { return false; }
    public boolean canUndo() { return false; }
    public void enableJs() { }
    public void endOperation() { }
    public void setJsEventListener(com.artifex.mupdf.fitz.PDFDocument.JsEventListener a0) { }
    public void setPageLabels(int a0, int a1, String a2, int a3) { }
    public static interface JsEventListener {
        com.artifex.mupdf.fitz.PDFDocument.JsEventListener.AlertResult onAlert(com.artifex.mupdf.fitz.PDFDocument a0, String a1, String a2, int a3, int a4, boolean a5, String a6, boolean a7);
        public static class AlertResult {
            public int buttonPressed;
            public boolean checkboxChecked;
            public AlertResult() {}
        }
    }
}
