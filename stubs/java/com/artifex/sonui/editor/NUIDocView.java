// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.NUIDocView), which no registry serves: only the
// members this tree calls (the pending/last photo path, the view of the document opened last), no drawing.
package com.artifex.sonui.editor;

public class NUIDocView extends android.widget.FrameLayout {
    public static String r0, s0;
    // The view of the document opened last (set by the DocumentView stand-in's start).
    public static NUIDocView current;
    public static int OVERSIZE_PERCENT;
    public boolean isPickingImage;
    public com.artifex.sonui.editor.NUIDocView.ChangePageListener mChangePageListener;
    public int mCurrentPageNum;
    public com.artifex.sonui.editor.SODataLeakHandlers mDataLeakHandlers;
    public com.artifex.sonui.editor.ToolbarButton mDrawLineColorButton;
    public com.artifex.sonui.editor.SOFileStateDummy mFileState;
    public boolean mFinished;
    public android.widget.ListPopupWindow mListPopupWindow;
    public android.view.View mPageNumberBox;
    public com.artifex.sonui.editor.SOTextView mPageNumberText;
    public android.view.View mSearchNextButton;
    public android.view.View mSearchPreviousButton;
    public com.artifex.sonui.editor.SOEditText mSearchText;
    public android.widget.TextView mSelectedTabText;
    public com.artifex.sonui.editor.SODocSession mSession;
    public NUIDocView(android.content.Context a0) { super((android.content.Context) a0); }
    public NUIDocView(android.content.Context context, SODocSession session) { super(context); mSession = session; }
    public SODocSession getSession() { return mSession; }
    public static com.artifex.sonui.editor.NUIDocView currentNUIDocView() { return current; }
    public void doCopy() { }
    public boolean firstLayoutDone;
    public DocView mDocView;
    public DocListPagesView mPageListView;
    public Runnable mShowHideKeyboardRunnable;
    public boolean mForceOrientationChange, searchInProgress;
    public int mLastOrientation, searchCounter, tapCount;
    public long lastTapTime;
    public android.widget.EditText textField;
    public android.app.Activity activity() { return null; }
    public void afterShowUI(boolean a0) { }
    public void deletePage(int a0) { }
    public void doSlideShow() { }
    public void duplicatePage(int a0) { }
    public void insertAutoShape(String a0, String a1) { }
    public void movePage(int a0, int a1) { }
    public void nextTrackedChange(boolean a0) { }
    public void previousTrackedChange(boolean a0) { }
    public void layoutNow() { }
    public void onOrientationChange() { }
    public void onReflowScale() { }
    public static void onSearchStarted(NUIDocView a0) { }
    public void afterCut() { }
    public void afterFirstLayoutComplete() { }
    public void afterPaste() { }
    public boolean canBeInserted(String a0) { return false; }
    public void doInsertImage(String a0) { }
    public void enforceInitialShowUI(android.view.ViewGroup a0) { }
    public int getTargetPageNumber() { return 0; }
    public void updateInputView() { }
    public void doCut() { }
    public void doPaste() { }
    public void doUpdateCustomUI() { }
    public void endDocSession(java.lang.Boolean a0) { }
    public com.artifex.solib.ArDkDoc getDoc() { return null; }
    public DocView getDocView() { return null; }
    public String getPageNumberDisplayText() { return null; }
    public static void imagePickFailed(com.artifex.sonui.editor.NUIDocView a0) { }
    public static void imagePicked(com.artifex.sonui.editor.NUIDocView a0, android.net.Uri a1) { }
    public void launchGetImage(java.lang.String a0, java.lang.Object a1) { }
    public void onSearchNext(java.lang.Object a0) { }
    public static void pickImage(com.artifex.sonui.editor.NUIDocView a0) { }
    public void setCurrentPage(java.lang.Object a0, int a1) { }
    public void setSearchStart() { }
    public void setTabColors(java.lang.String a0) { }
    public void setButtonColor(ToolbarButton a0, int a1) { }
    public static interface ChangePageListener {
        void onPage(int a0);
    }
    public static interface SelectImageListener {
        void onImageSelected(android.net.Uri a0);
    }
    public interface GoBackHandler { boolean handleGoBack(); }
    public static class TabData {
        public String name;
        public TabData() {}
    }
}
