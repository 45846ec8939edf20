// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class MuPDFDoc extends com.artifex.solib.ArDkDoc {
    public int E;
    public int F;
    public boolean G;
    public String H;
    public boolean I;
    public Object J;
    public int K;
    public int L;
    public boolean M;
    public boolean N;
    public boolean O;
    public java.util.ArrayList P;
    public int a;
    public Object alertHandler;
    public boolean alertsEnabled;
    public int annotationPageNumber;
    public String author;
    public int clipboardTextHash;
    public com.artifex.solib.ConfigOptions config;
    public android.content.Context context;
    public com.artifex.mupdf.fitz.Document document;
    public boolean e;
    public com.artifex.mupdf.fitz.Document f;
    public java.util.ArrayList g;
    public com.artifex.solib.m1_2 h;
    public int i;
    public String internalClipboardText;
    public int j;
    public com.artifex.mupdf.fitz.PDFDocument.JsEventListener jsEventListener;
    public long lastSaveTime;
    public java.lang.Object lastSavedPath;
    public boolean modified;
    public String openedPath;
    public String originalPath;
    public int outlineIndex;
    public int pageCount;
    public java.util.ArrayList<com.artifex.solib.PageItem> pages;
    public com.artifex.mupdf.fitz.PDFDocument pdfDoc;
    public Object pendingEdit;
    public int selectedIndex;
    public int selectedPage;
    public int selectedPageNumber;
    public Object selection;
    public boolean signAfterSave;
    public boolean signingInProgress;
    public com.artifex.solib.m1_2 taskQueue;
    public Integer textHighlightColor;
    public com.artifex.solib.m1_2 worker;
    public com.artifex.mupdf.fitz.PDFDocument.JsEventListener x;
    public MuPDFDoc() {}
    public static void M(com.artifex.solib.MuPDFDoc a0) { }
    public void P() { }
    public java.lang.Object R() { return null; }
    public boolean Z() { return false; }
    public boolean a0() { return false; }
    public <T> T b0(int a0) { return null; }
    public void c0(int a0, boolean a1) { }
    public void checkForWorkerThread() { }
    public void clearSelection() { }
    public com.artifex.solib.AnnotationHolder getAnnotationHolder() { return null; }
    public com.artifex.mupdf.fitz.PDFDocument getPDFDocument() { return null; }
    public java.lang.Object getPage(int a0, java.lang.Object a1) { return null; }
    public com.artifex.mupdf.fitz.PDFDocument getPdfDocument() { return null; }
    public com.artifex.solib.AnnotationHolder getSelectedAnnotation() { return null; }
    public void onOpened() { }
    public static void onRedactionAdded(com.artifex.solib.MuPDFDoc a0, int a1) { }
    public static com.artifex.mupdf.fitz.Document openDocument(java.lang.String a0) { return null; }
    public void prepare() { }
    public void prepareEdit() { }
    public void prepareForPageAccess() { }
    public void refreshPage(int a0, boolean a1) { }
    public void update() { }
    public void updatePage(int a0, boolean a1) { }
    public static class P {
        public P() {}
    }
}
