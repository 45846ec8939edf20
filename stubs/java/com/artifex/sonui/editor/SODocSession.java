// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.SODocSession), which no registry serves:
// the open file's state and only the members this tree calls; it loads nothing.
package com.artifex.sonui.editor;

public class SODocSession {
    private SOFileState fileState;
    public boolean cancelled;
    public boolean d;
    public com.artifex.solib.ArDkDoc doc;
    public java.util.concurrent.CopyOnWriteArrayList<com.artifex.sonui.editor.SODocSession.SODocSessionLoadListener> l;
    public com.artifex.sonui.editor.SODocSession.SODocSessionLoadListener loadListener;
    public java.util.concurrent.CopyOnWriteArrayList<com.artifex.sonui.editor.SODocSession.SODocSessionLoadListener> loadListeners;
    public boolean loading;
    public com.artifex.sonui.editor.SODocSession.SODocSessionLoadListener m;
    public com.artifex.solib.ArDkPage thumbnailPage;
    public com.artifex.solib.ArDkRender thumbnailRender;
    public SODocSession(SOFileState fileState) { this.fileState = fileState; }
    public SODocSession(android.app.Activity a0, com.artifex.solib.SOLib a1) {}
    public SOFileState getFileState() { return fileState; }
    public void abort() { }
    public void addLoadListener(java.lang.Object a0) { }
    public boolean canCreateThumbnail() { return false; }
    public void createThumbnail() { }
    public void destroy() { }
    public com.artifex.solib.ArDkDoc getDoc() { return doc; }
    public String getUserPath() { return fileState == null ? null : fileState.getUserPath(); }
    public boolean hasLoadError() { return false; }
    public boolean isCancelled() { return false; }
    public boolean isOpen() { return false; }
    public void open(java.lang.Object a0, com.artifex.solib.ConfigOptions a1) { }
    public void removeLoadListener(java.lang.Object a0) { }
    public void setFileState(com.artifex.sonui.editor.SOFileStateDummy a0) { }
    public void setPasswordHandler(java.lang.Runnable a0) { }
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
