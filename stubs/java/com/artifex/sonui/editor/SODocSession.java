// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.SODocSession), which no registry serves:
// the open file's state and only the members this tree calls; it loads nothing.
package com.artifex.sonui.editor;

public class SODocSession {
    private SOFileState fileState;
    public boolean cancelled;
    public com.artifex.solib.ArDkDoc doc;
    public com.artifex.sonui.editor.SODocSession.SODocSessionLoadListener loadListener;
    public java.util.concurrent.CopyOnWriteArrayList<com.artifex.sonui.editor.SODocSession.SODocSessionLoadListener> loadListeners;
    public boolean loading;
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
