/*
 * Handles load events like the main load listener, but only while the doc view's finished flag is
 * unset. Once it is set, page loads, completion and errors are ignored, while cancel, layout and
 * selection events still pass through. A page load ends the progress without finishing it, enables
 * the UI and shows the current tab the first time. This listener never requests thumbnails or
 * updates the page number.
 */
package com.artifex.sonui.editor;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;

public final class DocPageLoadListener implements SODocSession.SODocSessionLoadListener {

   public final  DocOpenLayoutListener owner;

    public DocPageLoadListener(DocOpenLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDocComplete()
    {
        // After the view is finished, completion no longer touches its progress or UI.
        if(!owner.docView.mFinished)
        {
            owner.docView.endProgress(true);
            owner.docView.onDocCompleted();
            owner.docView.enableUI();
        }
    }

    @Override
    public void onCancel()
    {
        owner.docView.endProgress(true);
        owner.docView.disableUI();
    }

    @Override
    public void onError(int error, int line) {

        if (!owner.docView.mFinished) {
            owner.docView.disableUI();
            owner.docView.endProgress(true);

            // A cancelled session that reports error 6 gets no message; any other error shows a
            // dialog.
            if (!(owner.docView.mSession.isCancelled() && error == 6)) {
                String str = Utilities.getOpenErrorDescription(owner.docView.getContext(), error);
                Utilities.showMessage(owner.activity,
                        owner.docView.getContext().getString(R.string.sodk_editor_error),
                        str);
            }
        }
    }

    @Override
    public void onLayoutCompleted()
    {
        // show the progress bar when layout starts
        owner.docView.startProgress();
        owner.docView.onLayoutChanged();
    }

    @Override
    public void onSelectionChanged(int state, int permissionBits) {
        owner.docView.onSelectionMonitor(state, permissionBits);
    }

    @Override
    public void onPageLoad(int pageNum)
    {
        if(!owner.docView.mFinished) {
            owner.docView.endProgress(false);
            owner.docView.onPageLoaded(pageNum);
            owner.docView.enableUI();
            if (!owner.docView.mInitialTabShown) { // run once, on the first page loaded
                owner.docView.mInitialTabShown = true;
                owner.docView.showTab(owner.docView.mCurrentTab);
            }
        }
    }

    @Override
    public void onPageSizeChanged()
    {
    }
}
