// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.DocumentView), which no registry serves:
// only the members the app's editor calls; it draws and parses nothing. It reports the document as opened, never
// as modified, and hands printing to the app's own print path.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.artifex.solib.SODocSaveListener;

/**
 * Keeps only a few flags. start records the Uri's path (empty for a null Uri), installs a new
 * NUIDocView over it as NUIDocView.current, then fires onPageLoaded(0) and onDocCompleted.
 * exportTo reuses that path: anything not ending in .pdf reports result 1, otherwise it saves
 * through SaveDocTask, so a PDF export needs start first. Draw mode is on whenever the stored mode
 * is not NONE. A back press finishes the context, which must be an Activity, unless the go-back
 * handler claims it. Most other calls do nothing.
 */
public class DocumentView extends FrameLayout {
    private DocumentListener documentListener;
    private NUIView.DocStateListener docStateListener;
    private NUIDocView.GoBackHandler goBackHandler;
    private DocView.AnnotMode drawMode = DocView.AnnotMode.NONE;
    private boolean pageListVisible;
    private String path;
    public ChangePageListener changePageListener;
    public NUIDocView mDocView;
    public com.artifex.solib.ConfigOptions mDocCfgOpts;
    public void showNotAllowedMessage() { }
    public void deletePageLabels(int pageno) { }
    public void setPageLabels(int pageno, int type, String label, int start) { }
    public boolean isTextHighlightModeOn() { return false; }
    public boolean isTextSquigglyModeOn() { return false; }
    public boolean isTextStrikeThroughModeOn() { return false; }
    public boolean isTextUnderlineModeOn() { return false; }
    public void setTextModeOff() { }
    public void toggleTextHighlightMode() { }
    public void toggleTextSquigglyMode() { }
    public void toggleTextStrikeThroughMode() { }
    public void toggleTextUnderlineMode() { }

    public DocumentView(Context context) { super(context); }
    public DocumentView(Context context, AttributeSet attrs) { super(context, attrs); }
    public DocumentView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public interface OnSaveListener { void done(boolean result); }
    public interface ChangePageListener { void onPage(int page); }
    public interface EnumeratePdfTocListener {
        void done();
        void nextTocEntry(int handle, int parentHandle, int page, String label, String url, float x, float y);
    }

    public void setDocumentListener(DocumentListener listener) { documentListener = listener; }
    public void setDocStateListener(NUIView.DocStateListener listener) { docStateListener = listener; }
    public void setGoBackHandler(NUIDocView.GoBackHandler handler) { goBackHandler = handler; }

    /** Opens nothing: the file is remembered and the listener hears that the document is loaded. */
    public void start(Uri uri, int page, boolean showUI) {
        path = uri == null ? "" : uri.getPath();
        NUIDocView.current = new NUIDocView(getContext(), new SODocSession(new SOFileState(path)));
        if (documentListener != null) {
            documentListener.onPageLoaded(0);
            documentListener.onDocCompleted();
        }
    }

    public void onBackPressed() {
        if (goBackHandler == null || !goBackHandler.handleGoBack()) ((Activity) getContext()).finish();
    }

    public void finish() { if (docStateListener != null) docStateListener.done(); }
    public boolean isDocumentModified() { return false; }
    public void save(OnSaveListener listener) { listener.done(true); }
    /** A PDF is saved to the new path by the engine's save task; other formats need the renderer: reported as failed. */
    public void exportTo(String path, String format, SODocSaveListener listener) {
        if (this.path == null || !this.path.toLowerCase().endsWith(".pdf")) { listener.onComplete(1, 0); return; }
        com.artifex.solib.MuPDFDoc doc = new com.artifex.solib.MuPDFDoc();
        doc.context = getContext();
        doc.originalPath = this.path;
        com.artifex.solib.SaveDocTask task = new com.artifex.solib.SaveDocTask(doc, new com.artifex.mupdf.fitz.PDFDocument(this.path), path, listener);
        task.execute();
        task.run();
    }
    public void print() { app.files.FileUtils.INSTANCE.printPdf(getContext(), path); }
    public void providePassword(String password) { }
    public int getPageCount() { return 0; }
    public float getScaleFactor() { return 1f; }
    public String getSelectedText() { return null; }
    public void deleteSelectedText() { }
    public void clearSelection() { }
    public void deleteSelection() { }
    public void searchForward(String text) { }
    public void searchBackward(String text) { }
    public void undo() { }
    public void redo() { }
    public void firstPage() { }
    public void lastPage() { }
    public boolean isDrawModeOn() { return drawMode != DocView.AnnotMode.NONE; }
    public void setDrawModeOn(DocView.AnnotMode mode) { drawMode = mode; }
    public void setDrawMode(DocView.AnnotMode mode) { drawMode = mode; }
    public void setLineColor(int color) { }
    public void setLineThickness(float thickness) { }
    public boolean isPageListVisible() { return pageListVisible; }
    public void showPageList() { pageListVisible = true; }
    public void hidePageList() { pageListVisible = false; }
    /** No picker without the engine: the listener hears that nothing was picked. */
    public void launchGetImage(String mimeType, NUIDocView.SelectImageListener listener) { listener.onImageSelected(null); }
    public void onConfigurationChange(android.content.res.Configuration newConfig) { }
    public void onDestroy() { }
    public void onPause(java.lang.Object a0) { }
    public void onResume() { }
    public void select(android.graphics.Point a0) { }
    public void select(android.graphics.Point a0, android.graphics.Point a1) { }
}
