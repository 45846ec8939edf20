// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

/**
 * Mimics the engine's MuPDF-backed document as public fields plus methods that give null, false or
 * 0, or do nothing, so prepare, update, refresh and page lookups have no effect here.
 */
public class MuPDFDoc extends com.artifex.solib.ArDkDoc {
    public boolean G, I, M, N, O;
    public String H;
    public int K, L, E, i, j;
    public com.artifex.mupdf.fitz.PDFDocument.JsEventListener x;
    public static void M(com.artifex.solib.MuPDFDoc a0) { }
    public boolean a0() { return false; }
    public boolean b0(int a0) { return false; }
    public boolean Z() { return false; }
    public java.lang.Object pendingEdit;
    public boolean signingInProgress;
    public boolean signAfterSave;
    public void processOutline(com.artifex.mupdf.fitz.OutlineIterator a0, boolean a1, int a2, java.lang.Object a3) { }
    public int outlineIndex;
    public com.artifex.solib.AnnotationHolder getSelectedAnnotation() { return null; }
    public boolean alertsEnabled;
    public com.artifex.solib.AlertHandler alertHandler;
    public int F;
    public java.util.ArrayList P;
    public String author;
    public com.artifex.sonui.editor.f0_2 J;
    public android.content.Context context;
    public String lastSavedPath;
    public String originalPath;
    public int clipboardTextHash;
    public com.artifex.solib.ConfigOptions config;
    public com.artifex.mupdf.fitz.Document document;
    public boolean e;
    public com.artifex.mupdf.fitz.Document f;
    public java.util.ArrayList g;
    public String internalClipboardText;
    public com.artifex.mupdf.fitz.PDFDocument.JsEventListener jsEventListener;
    public long lastSaveTime;
    public boolean modified;
    public String openedPath;
    public int pageCount;
    public java.util.ArrayList<com.artifex.solib.PageItem> pages;
    public int selectedIndex;
    public int selectedPage;
    public Object selection;
    public MuPDFDoc() {}
    public int annotationPageNumber;
    public com.artifex.solib.Worker taskQueue;
    public Integer textHighlightColor;
    public com.artifex.solib.Worker worker;
    public void checkForWorkerThread() { }
    public com.artifex.solib.PageItem getPage(int a0, Object a1) { return null; }
    public void prepare() { }
    public void prepareForPageAccess() { }
    public void P() { }
    public void c0(int a0, boolean a1) { }
    public void clearSelection() { }
    public com.artifex.mupdf.fitz.PDFDocument getPdfDocument() { return null; }
    public void onOpened() { }
    public static void onRedactionAdded(com.artifex.solib.MuPDFDoc a0, int a1) { }
    public static com.artifex.mupdf.fitz.Document openDocument(java.lang.String a0) { return null; }
    public void prepareEdit() { }
    public void refreshPage(int a0, boolean a1) { }
    public void update() { }
    public void updatePage(int a0, boolean a1) { }
    public static class P {
        public P() {}
    }
}
