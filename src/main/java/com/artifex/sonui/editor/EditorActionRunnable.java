/*
 * Runs one of several doc-view actions, chosen by an integer kind fixed at construction, so a
 * single Runnable type can be posted for different deferred tasks. The kinds cover restoring the
 * page after a load, showing the list popup, saving through the custom save handler, refreshing
 * the page number, starting a background task, starting a photo pick, showing a wait dialog before
 * a deferred action, and resuming the view.
 */
package com.artifex.sonui.editor;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Toast;

import com.artifex.solib.SODoc;

import java.io.File;
import java.io.IOException;

public final class EditorActionRunnable implements Runnable {

    public final int kind;
    public final NUIDocView docView;

    public EditorActionRunnable(NUIDocView reference, int action)
    {
        super();
        this.kind = action;
        this.docView = reference;
    }

    public final void run() {
        switch (kind) {
        case 0:
            NUIDocView docView = this.docView;
            SODoc mDoc = (SODoc)docView.getDoc();
            // The page to show comes from the document's anchor. A negative result falls back to
            // the current page, clamped to the last page; for example, current page 7 in a 5-page
            // document gives 4.
            int mDesiredPage = mDoc.findAnchor();
            if (mDesiredPage < 0) {
                int pageCount = mDoc.pageCount;
                mDesiredPage = docView.mCurrentPageNum;
                if (mDesiredPage >= pageCount)
                    mDesiredPage = pageCount - 1;
            }
            // Both the current page and the page to use on the next layout are set, so the next
            // layout pass keeps that page.
            docView.setCurrentPage(docView, mDesiredPage);
            docView.mDocView.setPageForNextLayout(mDesiredPage);
            break;
        case 1:
            this.docView.mListPopupWindow.show();
            return;
        case 2:
            String currentPath;
            docView = this.docView;
            currentPath = docView.mFileState.getUserPath();
            // If there is no user path, the opened path is used instead. Only the file name is
            // passed on; for example, /tmp/a.xlsx gives a.xlsx.
            if (currentPath == null)
                currentPath = docView.mFileState.getOpenedPath();

            File file = new File(currentPath);
            String fileName = file.getName();

            // preSave runs before the custom save handler. An UnsupportedOperationException or an
            // IOException from the handler both end in the same toast.
            docView.preSave();
            try {
                docView.mDataLeakHandlers.customSaveHandler(fileName, docView.mSession.getDoc(),
                        docView.mCustomDocData, new f0_2(this, 3));
            } catch (UnsupportedOperationException e) {
                Toast.makeText(docView.getContext(), "Unable to save the document.", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Toast.makeText(docView.getContext(), "Unable to save the document.", Toast.LENGTH_LONG).show();
            }
            break;
        case 3:
            docView = this.docView;
            docView.setPageNumberText();
            // The pending flag is cleared only after the page number text has been refreshed.
            docView.mPageNumberPending = false;
            break;
        case 4:
            // Kind 4 moves its work onto a new background thread through DispatchRunnable mode 0.
            new Thread(new DispatchRunnable(this, 0)).start();
            return;
        case 5:
            docView = this.docView;
            // The insert buttons are made unclickable before showKeyboard(false, ...) is called
            // with PhotoPickRunnable as its callback.
            docView.setInsertButtonsClickable(false);
            docView.showKeyboard(false, new PhotoPickRunnable(this));
            return;
        case 6:
            // A cancellable wait dialog is shown first. The deferred action is then posted to a
            // Handler, so it runs on a later message and receives the dialog.
            ProgressDialog dialog = Utilities.displayPleaseWaitWithCancel(this.docView.getContext(), null);
            new Handler().post(new DeferredActionRunnable(2, this, dialog));
            return;
        // Any kind outside 0 to 6, including negative values, calls onResume.
        default:
            this.docView.onResume();
        }
    }
}
