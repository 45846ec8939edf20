// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.NUIDocView), which no registry serves: only the
// members this tree calls (the pending/last photo path, the view of the document opened last), no drawing.
package com.artifex.sonui.editor;

public class NUIDocView extends android.widget.FrameLayout {
    public boolean mIsSession, mIsTempFile, mStartupDone, mInitialTabShown, mTabsInitialized;
    public String mDocPath, mForeignData, mCurrentTab;
    public com.artifex.solib.ConfigOptions mDocCfgOptions;
    public SOFileDatabase mFileDatabase;
    public android.content.Context mStateContext;
    public DocumentListener mDocumentListener;
    public SOFileStateDummy mState;
    public com.artifex.solib.SOLib mLibrary;
    public android.net.Uri mStartUri;
    public int mPageCount;
    public void prepareViews() { }
    public void prepareControls() { }
    public void disableUI() { }
    public void enableUI() { }
    public void addDeleteOnClose(String a0) { }
    public void createInputView() { }
    public void endProgress(boolean a0) { }
    public void startProgress() { }
    public void onDocCompleted() { }
    public void onPageLoaded(int a0) { }
    public void showTab(String a0) { }
    public void onSelectionMonitor(int a0, int a1) { }
    public void releaseBitmaps() { }
    public static void updateDocPath(com.artifex.sonui.editor.NUIDocView a0, String a1) { }
    public boolean saveAsRequired;
    public void g() { }
    public void prefinish() { }
    public void reloadFile() { }
    public void onSelectionChanged() { }
    public void updateUIAppearance() { }
    public com.artifex.sonui.editor.SODataLeakHandlers mSigningHandler;
    public Object mSecureSaveConfig;
    public boolean mSavePromptActive;
    public void discardChanges() { }
    public Boolean shouldSave;
    public void preSaveQuestion(Runnable a0, Runnable a1) { }
    public Object customSaveHandler;
    public void onCustomSaveButton(android.view.View a0) { }
    public boolean mBusy;
    public void doSaveAs(boolean a0, com.artifex.sonui.editor.SOSaveAsComplete a1) { }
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
    /**
     * Only this constructor sets mSession; a view built with the context alone gives null from
     * getSession.
     */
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
    /**
     * Gives null, not the activity behind the view's context.
     */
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
    /**
     * Always false here, so callers that check first never insert.
     */
    public boolean canBeInserted(String a0) { return false; }
    public void doInsertImage(String a0) { }
    public void enforceInitialShowUI(android.view.ViewGroup a0) { }
    /**
     * Fixed at zero whatever mCurrentPageNum holds.
     */
    public int getTargetPageNumber() { return 0; }
    public void updateInputView() { }
    public void doCut() { }
    public void doPaste() { }
    public void doUpdateCustomUI() { }
    public void endDocSession(java.lang.Boolean a0) { }
    /**
     * Returns null even when mDocView is set, and getDocView below does the same.
     */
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
    public PageAdapter mAdapter;
    public Boolean pendingEndSession;
    public boolean flagSet, goingBack, mShowUI, mLayoutPending, photoRequested, searchDialogScheduled, mPageNumberPending;
    public android.app.ProgressDialog mProgressDialog, searchProgressDialog;
    public NUIView.DocStateListener mDocStateListener;
    public com.artifex.solib.ClipboardUtil mClipboard;
    public Object mCustomDocData;
    public static void onFlagSet(NUIDocView a0) { }
    public void goBack(Object a0) { }
    /**
     * Always false here, as are isPageListVisible and doKeyDown below, so a caller that tests
     * these never takes the pages-list or key-handled branch.
     */
    public boolean usePagesView() { return false; }
    public void onLayoutChanged() { }
    public boolean isPageListVisible() { return false; }
    public static void pickPhoto(NUIDocView a0) { }
    public static void onImageChosen(NUIDocView a0, android.net.Uri a1) { }
    public static void onImageCancelled(NUIDocView a0) { }
    public void runAfterPermission(Runnable a0) { }
    public void preSave() { }
    public void setPageNumberText() { }
    public void setInsertButtonsClickable(boolean a0) { }
    public void showKeyboard(boolean a0, Runnable a1) { }
    public void onResume() { }
    public void persistAuthor(String a0) { }
    public void doFormatUndo(int a0) { }
    public void onTyping() { }
    public android.widget.TabHost tabHost;
    public void onSearch() { }
    public void setSingleTabTitle(String a0) { }
    public void changeTab(String a0) { }
    public void tabChanged(String a0) { }
    public void measureTabs() { }
    public void setOneTabColor(android.view.View a0, boolean a1) { }
    public android.view.View getSingleTabView() { return null; }
    public boolean doKeyDown(int a0, android.view.KeyEvent a1) { return false; }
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
