// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.NUIDocView), which no registry serves: only the
// members this tree calls (the pending/last photo path, the view of the document opened last), no drawing.
package com.artifex.sonui.editor;

public class NUIDocView extends android.widget.FrameLayout {
    public static String r0, s0;
    // The view of the document opened last (set by the DocumentView stand-in's start).
    public static NUIDocView current;
    public boolean C;
    public static int OVERSIZE_PERCENT;
    public boolean V;
    public java.lang.Object customSaveHandler;
    public boolean firstLayoutDone;
    public boolean flagSet;
    public boolean goingBack;
    public android.app.Dialog i0;
    public boolean isPickingImage;
    public int lastTapTime;
    public com.artifex.sonui.editor.PageAdapter mAdapter;
    public boolean mBusy;
    public com.artifex.sonui.editor.NUIDocView.ChangePageListener mChangePageListener;
    public com.artifex.solib.ClipboardUtil mClipboard;
    public int mCurrentPageNum;
    public String mCurrentTab;
    public String mCustomDocData;
    public com.artifex.sonui.editor.SODataLeakHandlers mDataLeakHandlers;
    public com.artifex.solib.ConfigOptions mDocCfgOptions;
    public String mDocPath;
    public NUIView.DocStateListener mDocStateListener;
    public com.artifex.sonui.editor.DocView mDocView;
    public java.lang.Object mDocumentListener;
    public com.artifex.sonui.editor.ToolbarButton mDrawLineColorButton;
    public com.artifex.sonui.editor.SOFileDatabase mFileDatabase;
    public com.artifex.sonui.editor.SOFileStateDummy mFileState;
    public boolean mFinished;
    public boolean mForceOrientationChange;
    public String mForeignData;
    public boolean mInitialTabShown;
    public boolean mIsSession;
    public boolean mIsTempFile;
    public boolean mLastOrientation;
    public boolean mLayoutPending;
    public com.artifex.solib.SOLib mLibrary;
    public android.widget.ListPopupWindow mListPopupWindow;
    public int mPageCount;
    public com.artifex.sonui.editor.DocListPagesView mPageListView;
    public android.view.View mPageNumberBox;
    public boolean mPageNumberPending;
    public com.artifex.sonui.editor.SOTextView mPageNumberText;
    public android.app.Dialog mProgressDialog;
    public boolean mSavePromptActive;
    public android.view.View mSearchNextButton;
    public android.view.View mSearchPreviousButton;
    public com.artifex.sonui.editor.SOEditText mSearchText;
    public java.lang.Object mSecureSaveConfig;
    public android.widget.TextView mSelectedTabText;
    public com.artifex.sonui.editor.SODocSession mSession;
    public Runnable mShowHideKeyboardRunnable;
    public boolean mShowUI;
    public com.artifex.sonui.editor.SODataLeakHandlers mSigningHandler;
    public java.lang.Object mStartUri;
    public boolean mStartupDone;
    public java.lang.Object mState;
    public android.content.Context mStateContext;
    public boolean mTabsInitialized;
    public com.artifex.sonui.editor.DocListPagesView pagesView;
    public Boolean pendingEndSession;
    public boolean photoRequested;
    public boolean saveAsRequired;
    public boolean searchCounter;
    public boolean searchDialogScheduled;
    public boolean searchInProgress;
    public android.app.ProgressDialog searchProgressDialog;
    public Boolean shouldSave;
    public android.widget.TabHost tabHost;
    public int tapCount;
    public com.artifex.sonui.editor.SOEditText textField;
    public NUIDocView(android.content.Context a0) { super((android.content.Context) a0); }
    public NUIDocView(android.content.Context context, SODocSession session) { super(context); mSession = session; }
    public SODocSession getSession() { return mSession; }
    public android.app.Activity activity() { return null; }
    public void addDeleteOnClose(java.lang.String a0) { }
    public void afterFirstLayoutComplete() { }
    public void afterShowUI(boolean a0) { }
    public void changeTab(java.lang.String a0) { }
    public void createInputView() { }
    public static com.artifex.sonui.editor.NUIDocView currentNUIDocView() { return current; }
    public void disableUI() { }
    public void discardChanges() { }
    public void doCopy() { }
    public void doCut() { }
    public void doKeyDown(int a0, android.view.KeyEvent a1) { }
    public void doPaste() { }
    public void doSaveAs(boolean a0, Object a1) { }
    public void doUpdateCustomUI() { }
    public static void e(com.artifex.sonui.editor.NUIDocView a0, java.lang.String a1) { }
    public void enableUI() { }
    public void endDocSession(java.lang.Boolean a0) { }
    public void endProgress(boolean a0) { }
    public void enforceInitialShowUI(android.view.ViewGroup a0) { }
    public void g() { }
    public com.artifex.solib.ArDkDoc getDoc() { return null; }
    public <T> T getDocView() { return null; }
    public <T> T getPageNumberDisplayText() { return null; }
    public <T> T getSingleTabView() { return null; }
    public void goBack(java.lang.Object a0) { }
    public static void imagePickFailed(com.artifex.sonui.editor.NUIDocView a0) { }
    public static void imagePicked(com.artifex.sonui.editor.NUIDocView a0, android.net.Uri a1) { }
    public boolean isPageListVisible() { return false; }
    public void launchGetImage(java.lang.String a0, java.lang.Object a1) { }
    public void layoutNow() { }
    public void measureTabs() { }
    public void onCustomSaveButton(java.lang.Object a0) { }
    public void onDocCompleted() { }
    public static void onFlagSet(com.artifex.sonui.editor.NUIDocView a0) { }
    public static void onImageCancelled(com.artifex.sonui.editor.NUIDocView a0) { }
    public static void onImageChosen(com.artifex.sonui.editor.NUIDocView a0, android.net.Uri a1) { }
    public void onLayoutChanged() { }
    public void onOrientationChange() { }
    public void onPageLoaded(int a0) { }
    public void onReflowScale() { }
    public void onResume() { }
    public void onSearch() { }
    public void onSearchNext(java.lang.Object a0) { }
    public static void onSearchStarted(com.artifex.sonui.editor.NUIDocView a0) { }
    public void onSelectionChanged() { }
    public void onSelectionMonitor(int a0, int a1) { }
    public void onTyping() { }
    public void persistAuthor(java.lang.String a0) { }
    public static void pickImage(com.artifex.sonui.editor.NUIDocView a0) { }
    public static void pickPhoto(com.artifex.sonui.editor.NUIDocView a0) { }
    public void preSave() { }
    public void preSaveQuestion(Object a0, Object a1) { }
    public void prefinish() { }
    public void prepareControls() { }
    public void prepareViews() { }
    public void reloadFile() { }
    public void runAfterPermission(Object a0) { }
    public void setCurrentPage(java.lang.Object a0, int a1) { }
    public void setInsertButtonsClickable(boolean a0) { }
    public void setOneTabColor(java.lang.Object a0, boolean a1) { }
    public void setPageNumberText() { }
    public void setSearchStart() { }
    public void setSingleTabTitle(java.lang.String a0) { }
    public void setTabColors(java.lang.String a0) { }
    public void showKeyboard(boolean a0, Object a1) { }
    public void showTab(java.lang.String a0) { }
    public void startProgress() { }
    public void tabChanged(java.lang.String a0) { }
    public void triggerRender() { }
    public static void updateDocPath(com.artifex.sonui.editor.NUIDocView a0, java.lang.String a1) { }
    public boolean usePagesView() { return false; }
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
