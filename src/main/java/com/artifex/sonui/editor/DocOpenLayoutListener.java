/*
 * Does the one-time setup of a doc view on its first global layout pass, then attaches or opens
 * the document. It unregisters itself, prepares views and controls with the UI disabled, and takes
 * one of three paths: reuse an existing session (mIsSession), reopen from a saved file state
 * (mState), or resolve mStartUri to a local path and open a new session. Each path wires a file
 * state, an optional password handler and a load listener into the session, then points the doc
 * view, the page list (if used) and the adapter at the session's document. Startup failures set
 * mStartupDone, report through showMessageAndFinish and return. Success ends with createInputView
 * and mStartupDone set.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;
import com.artifex.solib.FileHandleHelper;

public final class DocOpenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NUIDocView docView;
    public final Activity activity;

    public DocOpenLayoutListener(NUIDocView docView_1, Activity activity_1)
    {
        super();
        this.docView = docView_1;
        this.activity = activity_1;
    }

    public final void onGlobalLayout()
    {
        NUIDocView docView_1 = this.docView;
        // The listener is removed first because global layout fires on every layout pass, and this
        // setup must run only once.
        docView_1.mDocView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        docView_1.prepareViews();
        docView_1.prepareControls();

        // The UI stays disabled at this point. On the URI path, DocLoadListener2 enables it again
        // when a page or the whole document has loaded.
        docView_1.disableUI();

        if (docView_1.mIsSession) {
            if (docView_1.mSession.hasLoadError())
                docView_1.disableUI();

            docView_1.mDocPath = docView_1.mSession.getUserPath();
            // An existing session is supported only with persistent file state. Otherwise this
            // path throws UnsupportedOperationException.
            if (docView_1.mDocCfgOptions.usePersistentFileState()) {
                docView_1.mFileState = docView_1.mFileDatabase.stateForPath(docView_1.mStateContext,
                        docView_1.mDocPath, docView_1.mIsTempFile);
                docView_1.mFileState.setForeignData(docView_1.mForeignData);
                docView_1.mSession.setFileState(docView_1.mFileState);
                docView_1.mFileState.openFile(docView_1.mIsTempFile);
                // The file state is opened and its change flag then cleared, so the document
                // starts with no unsaved changes recorded.
                docView_1.mFileState.setHasChanges(false);
                // The displayed path comes from the file state's user path, which can differ from
                // the session path stored in mDocPath just above.
                NUIDocView.updateDocPath(docView_1, docView_1.mFileState.getUserPath());
                docView_1.mDocView.setDoc(docView_1.mSession.getDoc());
                if (docView_1.usePagesView())
                    docView_1.mPageListView.setDoc(docView_1.mSession.getDoc());
                docView_1.mAdapter.setDoc(docView_1.mSession.getDoc());
                // A password handler is installed only when a document listener exists. Each of
                // the three paths passes a different integer (0, 1 or 2) to
                // PasswordRequiredRunnable.
                if (docView_1.mDocumentListener != null) {
                    Runnable r = new PasswordRequiredRunnable(this, 0);
                    docView_1.mSession.setPasswordHandler(r);
                }
                docView_1.mSession.addLoadListener(new DocLoadListener(this));
                if (docView_1.usePagesView()) {
                    Resources res = docView_1.getResources();
                    // The page list scale comes from a percentage resource; for example, a value
                    // of 20 gives 20 / 100f = 0.2. The other two paths use a fixed 0.2.
                    float scale = (res.getInteger(R.integer.sodk_editor_pagelist_width_percentage))
                            / 100f;
                    docView_1.mPageListView.setScale(scale);
                }
            } else {
                throw new UnsupportedOperationException();
            }
        } else {
            if (docView_1.mState != null) {
                // Reopening from a saved state also requires persistent file state, or this throws
                // UnsupportedOperationException.
                if (docView_1.mDocCfgOptions.usePersistentFileState()) {
                    // mDocPath takes the state's opened path, while the displayed path uses its
                    // user path.
                    docView_1.mDocPath = docView_1.mState.getOpenedPath();
                    NUIDocView.updateDocPath(docView_1, docView_1.mState.getUserPath());
                    docView_1.mFileState = docView_1.mState;
                    docView_1.mFileState.openFile(docView_1.mIsTempFile);
                    docView_1.mSession = new SODocSession(this.activity, docView_1.mLibrary);
                    docView_1.mSession.setFileState(docView_1.mFileState);
                    if (docView_1.mDocumentListener != null) {
                        Runnable r1 = new PasswordRequiredRunnable(this, 1);
                        docView_1.mSession.setPasswordHandler(r1);
                    }
                    // The load listener is registered before open() is called, so it is in place
                    // before loading starts.
                    docView_1.mSession.addLoadListener(new DocPageLoadListener(this));
                    docView_1.mSession.open(docView_1.mFileState.getInternalPath(), docView_1.mDocCfgOptions);
                    docView_1.mDocView.setDoc(docView_1.mSession.getDoc());
                    if (docView_1.usePagesView())
                        docView_1.mPageListView.setDoc(docView_1.mSession.getDoc());
                    docView_1.mAdapter.setDoc(docView_1.mSession.getDoc());
                    if (docView_1.usePagesView())
                        docView_1.mPageListView.setScale(0.2f);
                } else {
                    throw new UnsupportedOperationException();
                }
            } else {

                String errDetail;
                // A missing start URI is reported as an invalid location, and startup is marked
                // done so nothing waits on it.
                if (docView_1.mStartUri == null) {
                    docView_1.mStartupDone = true;
                    errDetail = docView_1.getContext().getString(R.string.sodk_editor_invalid_location);
                    String errDetail2 =
                        docView_1.getContext().getString(R.string.sodk_editor_error_opening_doc);
                    Utilities.showMessageAndFinish(this.activity, errDetail2, errDetail);
                    return;
                } else {
                    String scheme = docView_1.mStartUri.getScheme();
                    // Only a content: scheme, matched without regard to case, is resolved through
                    // FileHandleHelper into a local path. Results that begin with "---" are error
                    // markers rather than paths.
                    if (scheme != null && scheme.equalsIgnoreCase("content")) {
                        String newPath = FileHandleHelper.resolveContentPath(docView_1.getContext(), docView_1.mStartUri);
                        // The exact marker "---fileOpen" gets its own message about opening from
                        // another app.
                        if (newPath.equals("---fileOpen")) {
                            docView_1.mStartupDone = true;
                            errDetail = docView_1.getContext().getString(R.string.sodk_editor_error_opening_from_other_app);

                            String errDetail3 =
                                docView_1.getContext().getString(R.string.sodk_editor_content_error);
                            Utilities.showMessageAndFinish(this.activity, errDetail3, errDetail);
                            return;
                        }
                        // a "---" prefix marks a failure to copy the content into a local file
                        if (newPath.startsWith("---")) {
                            docView_1.mStartupDone = true;
                            String errDetail4 = "" + docView_1.getResources().getString(R.string.sodk_editor_cant_create_temp_file);
                            errDetail4 = docView_1.getContext().getString(R.string.sodk_editor_error_opening_from_other_app) + ": \n\n" + errDetail4;
                            String errDetail5 = docView_1.getContext().getString(R.string.sodk_editor_content_error);
                            Utilities.showMessageAndFinish(this.activity, errDetail5, errDetail4);
                            return;
                        }
                        docView_1.mDocPath = newPath;
                        // A temporary copy is registered with addDeleteOnClose so that it is
                        // removed along with the document.
                        if (docView_1.mIsTempFile) {
                            docView_1.addDeleteOnClose(docView_1.mDocPath);
                        }

                    } else {
                        // Any other scheme, or none, uses the URI's path directly. A null path is
                        // reported as an invalid file name and also logged with the full URI.
                        docView_1.mDocPath = docView_1.mStartUri.getPath();
                        if (docView_1.mDocPath == null) {
                            docView_1.mStartupDone = true;
                            errDetail = docView_1.getContext().getString(R.string.sodk_editor_error_opening_from_other_app);
                            String errDetail6 =
                                docView_1.getContext().getString(R.string.sodk_editor_invalid_file_name);
                            Utilities.showMessageAndFinish(this.activity, errDetail6, errDetail);
                            Log.e("NUIDocView", " Uri has no path: " + docView_1.mStartUri.toString());
                            return;
                        }
                    }

                    NUIDocView.updateDocPath(docView_1, docView_1.mDocPath);

                    // Without persistent file state, a SOFileStateDummy wraps the path. This lets
                    // the URI path work either way, unlike the two paths above that throw.
                    if (docView_1.mDocCfgOptions.usePersistentFileState()) {
                        docView_1.mFileState = docView_1.mFileDatabase.stateForPath(docView_1.mStateContext,
                                docView_1.mDocPath, docView_1.mIsTempFile);
                    } else {
                        docView_1.mFileState = new SOFileStateDummy(docView_1.mDocPath);
                    }
                    docView_1.mFileState.openFile(docView_1.mIsTempFile);
                    docView_1.mFileState.setHasChanges(false);

                    docView_1.mSession = new SODocSession(this.activity, docView_1.mLibrary);
                    docView_1.mSession.setFileState(docView_1.mFileState);
                    if (docView_1.mDocumentListener != null) {
                        Runnable r3 = new PasswordRequiredRunnable(this, 2);
                        docView_1.mSession.setPasswordHandler(r3);
                    }

                    // Documents opened from a URI use DocLoadListener2 to drive progress, error
                    // and page-load updates.
                    docView_1.mSession.addLoadListener(new DocLoadListener2(this));
                    docView_1.mSession.open(docView_1.mFileState.getInternalPath(), docView_1.mDocCfgOptions);

                    docView_1.mDocView.setDoc(docView_1.mSession.getDoc());
                    if (docView_1.usePagesView())
                        docView_1.mPageListView.setDoc(docView_1.mSession.getDoc());

                    docView_1.mAdapter.setDoc(docView_1.mSession.getDoc());
                    if (docView_1.usePagesView())
                        docView_1.mPageListView.setScale(0.2f);
                }
            }
        }

        // Only the three successful paths reach this point; every error branch returns before the
        // input view is created.
        docView_1.createInputView();
        docView_1.mStartupDone = true;
    }
}
