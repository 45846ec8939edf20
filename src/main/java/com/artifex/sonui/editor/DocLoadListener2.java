/*
 * Passes document-session load events on to the owning doc view's UI: progress, enabling or
 * disabling controls, page and selection updates, and error messages. The onDocComplete, onError
 * and onPageLoad handlers do nothing once the view's mFinished flag is set. onCancel,
 * onLayoutCompleted and onSelectionChanged act without that check.
 */
package com.artifex.sonui.editor;

import android.app.Activity;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;

public final class DocLoadListener2 implements SODocSession.SODocSessionLoadListener {

    public final DocOpenLayoutListener owner;

    public DocLoadListener2(DocOpenLayoutListener owner_1)
    {
        super();
        this.owner = owner_1;
    }

    public final void onCancel()
    {
        this.owner.docView.disableUI();
        this.owner.docView.endProgress(true);
    }

    public final void onDocComplete()
    {
        DocOpenLayoutListener owner_1 = this.owner;
        NUIDocView docView = owner_1.docView;
        if (docView.mFinished)
            return;
        docView.endProgress(true);
        owner_1.docView.onDocCompleted();
        owner_1.docView.enableUI();
    }

    public final void onError(int errcode, int detailedCode)
    {
        DocOpenLayoutListener owner_1 = this.owner;
        NUIDocView docView = owner_1.docView;
        if (docView.mFinished)
            return;
        docView.disableUI();
        docView.endProgress(true);
        // After the UI is disabled, error code 4096, or code 6 on a session that was cancelled, is
        // dropped without showing any message.
        if (errcode == 4096 || (docView.mSession.isCancelled() && errcode == 6))
            return;
        String str1 = Utilities.getOpenErrorDescription(docView.getContext(), errcode);
        // If at least one page has already loaded, the error is shown as a plain message. With no
        // pages, the message waits to be acknowledged and then runs DispatchRunnable mode 12.
        boolean b = docView.mPageCount > 0;
        Activity activity = owner_1.activity;
        if (b) {
            Utilities.showMessage(activity,
                    docView.getContext().getString(R.string.sodk_editor_error), str1);
        } else {
            Runnable r = new DispatchRunnable(this, 12);
            Utilities.showMessageAndWait(activity,
                    docView.getContext().getString(R.string.sodk_editor_error), str1, r);
        }
    }

    public final void onLayoutCompleted()
    {
        this.owner.docView.startProgress();
        this.owner.docView.onLayoutChanged();
    }

    public final void onPageLoad(int pageNum)
    {
        DocOpenLayoutListener owner_1 = this.owner;
        NUIDocView docView = owner_1.docView;
        if (docView.mFinished)
            return;
        docView.endProgress(false);
        docView.onPageLoaded(pageNum);
        docView.enableUI();
        // Tabs are set up only on the first page load. The flag stops later page loads from
        // showing the current tab again.
        if (!docView.mTabsInitialized) {
            docView.mTabsInitialized = true;
            docView.showTab(docView.mCurrentTab);
        }
    }

    public final void onPageSizeChanged()
    {
    }

    public final void onSelectionChanged(int currentPage, int pageCount)
    {
        DocOpenLayoutListener owner_1 = this.owner;
        NUIDocView docView = owner_1.docView;
        docView.onSelectionMonitor(currentPage, pageCount);
    }
}
