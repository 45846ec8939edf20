// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SODocSession {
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
    public SODocSession() {}
    public SODocSession(android.app.Activity a0, com.artifex.solib.SOLib a1) {}
    public void abort() { }
    public void addLoadListener(java.lang.Object a0) { }
    public boolean canCreateThumbnail() { return false; }
    public void createThumbnail() { }
    public void destroy() { }
    public <T> T getDoc() { return null; }
    public <T> T getUserPath() { return null; }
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
