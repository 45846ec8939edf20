// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.DocView), which no registry serves: only the
// members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class DocView extends android.widget.FrameLayout {
    public com.artifex.solib.ConfigOptions mDocCfgOptions;
    public int mForceColumnCount;
    public com.artifex.sonui.editor.NUIDocView mHostActivity;
    public int mLastReflowWidth;
    public float mScale;
    public com.artifex.sonui.editor.DocView.ViewingState mViewingState;
    public com.artifex.sonui.editor.NoteEditor noteEditor;
    public int pendingPage;
    public int viewMode;
    public DocView(android.content.Context a0) { super((android.content.Context) a0); }
    public void addComment() { }
    public void addHistory(int a0, int a1, java.lang.Object a2, boolean a3) { }
    public void afterRedo() { }
    public void afterUndo() { }
    public void doPageMenu(int a0) { }
    public boolean finished() { return false; }
    public java.lang.Object getDoc() { return null; }
    public void getMostVisiblePage() { }
    public int getReflowMode() { return 0; }
    public float getReflowWidth() { return 0; }
    public <T> T getScale() { return null; }
    public void layoutNow() { }
    public void onEndFling() { }
    public void onOrientationChange() { }
    public void onScaleEnd(java.lang.Object a0) { }
    public void onShowKeyboard(boolean a0) { }
    public void rescale(float a0, int a1, int a2, java.lang.Boolean a3) { }
    public void saveComment() { }
    public void scaleChildren(boolean a0) { }
    public void scrollAfterScaleEnd(int a0, int a1) { }
    public void scrollBoxToTop(int a0, android.graphics.RectF a1) { }
    public int scrollBoxToTopAmount(int a0, android.graphics.RectF a1) { return 0; }
    public void scrollSelectionIntoView() { }
    public void scrollToPage(int a0, boolean a1) { }
    public void scrollToPage(int a0, boolean a1, boolean a2) { }
    public void setAnnotModeLineColor(int a0) { }
    public void setAnnotModeLineThickness(float a0) { }
    public void setDoc(java.lang.Object a0) { }
    public void setPageForNextLayout(int a0) { }
    public void setScale(float a0) { }
    public void setShowKeyboardListener(java.lang.Object a0) { }
    public void setUpdatesPaused(boolean a0) { }
    public void updateAfterResize() { }
    public void updateScroll(boolean a0) { }
    public void waitForRest(java.lang.Runnable a0) { }
    public enum AnnotMode { NONE, INK, LINE, ARROW, RECTANGLE, OVAL, POLYGON, POLYLINE }
    public static interface ShowKeyboardListener {
        void onShow(boolean a0);
    }
    public static class ViewingState {
        public java.lang.Object scrollX;
        public java.lang.Object scrollY;
        public ViewingState() {}
    }
}
