// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.SODocSession), which no registry serves:
// the open file's state and only the members this tree calls; it loads nothing.
package com.artifex.sonui.editor;

/**
 * Only the one-argument constructor keeps a file state, which getFileState returns. getDoc returns
 * the public doc field, which nothing here assigns. The other boolean and String queries always
 * return false or null.
 */
public class SODocSession {
    public boolean hasLoadError() { return false; }
    public String getUserPath() { return null; }
    public void setFileState(SOFileStateDummy a0) { }
    public void setPasswordHandler(Runnable a0) { }
    public void addLoadListener(SODocSessionLoadListener a0) { }
    public void open(String a0, com.artifex.solib.ConfigOptions a1) { }
    public boolean isOpen() { return false; }
    public boolean isCancelled() { return false; }
    public boolean canCreateThumbnail() { return false; }
    public void createThumbnail() { }
    public boolean d;
    public java.util.concurrent.CopyOnWriteArrayList l;
    public SODocSessionLoadListener m;
    public void destroy() { }
    public void abort() { }
    public void removeLoadListener(SODocSessionLoadListener a0) { }
    public com.artifex.solib.ArDkDoc getDoc() { return doc; }
    private SOFileState fileState;
    public boolean cancelled;
    public com.artifex.solib.ArDkDoc doc;
    public com.artifex.sonui.editor.SODocSession.SODocSessionLoadListener loadListener;
    public java.util.concurrent.CopyOnWriteArrayList<com.artifex.sonui.editor.SODocSession.SODocSessionLoadListener> loadListeners;
    public boolean loading;
    public com.artifex.solib.ArDkPage thumbnailPage;
    public com.artifex.solib.ArDkRender thumbnailRender;
    public SODocSession(SOFileState fileState) { this.fileState = fileState; }
    public SODocSession(android.app.Activity a0, com.artifex.solib.SOLib a1) {}
    public SOFileState getFileState() { return fileState; }
    public static interface SODocSessionLoadListener {
        void onCancel();
        void onDocComplete();
        void onError(int a0, int a1);
        void onLayoutCompleted();
        void onPageLoad(int a0);
        void onPageSizeChanged();
        void onSelectionChanged(int a0, int a1);
    }
}
