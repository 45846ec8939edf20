// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.DocView), which no registry serves: only the
// members this tree calls, no drawing.
package com.artifex.sonui.editor;

/**
 * Every method here has an empty body or returns null, zero or false, so getScale reads 0 and
 * getDoc gives null; the fields are plain public slots that nothing in this stub sets or reads.
 */
public class DocView extends android.widget.FrameLayout {
    public void onFoundText(int a0, android.graphics.RectF a1) { }
    public void setDoc(com.artifex.solib.ArDkDoc a0) { }
    public void waitForRest(Runnable a0) { }
    public void scrollToPage(int a0, boolean a1, boolean a2) { }
    public float getScale() { return 0; }
    public void setPageForNextLayout(int a0) { }
    public void onScaleEnd(Object a0) { }
    public void setScale(float a0) { }
    public void scaleChildren(boolean a0) { }
    public com.artifex.solib.ConfigOptions mDocCfgOptions;
    public com.artifex.sonui.editor.NUIDocView mHostActivity;
    public float mScale;
    public int pendingPage;
    public int viewMode;
    public NoteEditor noteEditor;
    public void doPageMenu(int a0) { }
    public void addComment() { }
    public void saveComment() { }
    public boolean finished() { return false; }
    public int getMostVisiblePage() { return 0; }
    public int getReflowMode() { return 0; }
    public void onShowKeyboard(boolean a0) { }
    public void scrollAfterScaleEnd(int a0, int a1) { }
    public void scrollSelectionIntoView() { }
    public void scrollToPage(int a0, boolean a1) { }
    public com.artifex.solib.Selection2 getSelectionLimits() { return null; }
    public void onEndFling() { }
    public void onOrientationChange() { }
    public void updateAfterResize() { }
    public void updateScroll(boolean a0) { }
    public float mLastReflowWidth;
    public com.artifex.sonui.editor.DocView.ViewingState mViewingState;
    public int mForceColumnCount;
    public float getReflowWidth() { return 0; }
    public void layoutNow() { }
    public void setUpdatesPaused(boolean a0) { }
    public void rescale(float a0, int a1, int a2, Boolean a3) { }
    public DocView(android.content.Context a0) { super((android.content.Context) a0); }
    public void addHistory(int a0, int a1, java.lang.Object a2, boolean a3) { }
    public void afterRedo() { }
    public void afterUndo() { }
    public com.artifex.solib.ArDkDoc getDoc() { return null; }
    public void scrollBoxToTop(int a0, android.graphics.RectF a1) { }
    public int scrollBoxToTopAmount(int a0, android.graphics.RectF a1) { return 0; }
    public void setAnnotModeLineColor(int a0) { }
    public void setAnnotModeLineThickness(float a0) { }
    public void setShowKeyboardListener(java.lang.Object a0) { }
    public enum AnnotMode { NONE, INK, LINE, ARROW, RECTANGLE, OVAL, POLYGON, POLYLINE }
    public static interface ShowKeyboardListener {
        void onShow(boolean a0);
    }
    public static class ViewingState {
        public int scrollX, scrollY;
        public ViewingState() {}
    }
}
