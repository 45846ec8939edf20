/*
 * Passes a document session's load events to the owner's doc view. When layout completes, the
 * progress indicator starts. Each page load ends the progress without finishing it and enables the
 * UI. Document completion ends it fully and refreshes the page number. Errors and cancellation
 * disable the UI, and page loads also ask the session for one thumbnail.
 */
package com.artifex.sonui.editor;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;

/**
 * Document load listener that also requests a thumbnail once.
 */
public final class DocLoadListener implements SODocSession.SODocSessionLoadListener {

    public final DocOpenLayoutListener owner;
    /**
     * Set once a thumbnail has been requested, so later page loads skip the request; it is never
     * reset.
     */
    public boolean thumbnailRequested;

    public DocLoadListener(DocOpenLayoutListener owner) {
        this.owner = owner;
        thumbnailRequested = false;
    }

    @Override
    public void onDocComplete() {
        owner.docView.endProgress(true);
        owner.docView.onDocCompleted();
        owner.docView.setPageNumberText();
        owner.docView.enableUI();
    }

    @Override
    public void onCancel() {
        owner.docView.endProgress(true);
        owner.docView.disableUI();
    }

    @Override
    public void onError(int error, int line) {
        // Errors that arrive after the session has closed are ignored, and the UI and progress are
        // left as they are.
        if (!owner.docView.mSession.isOpen())
            return;

        owner.docView.disableUI();
        owner.docView.endProgress(true);

        // Error 6 on a cancelled session shows no message; every other error shows a dialog.
        if (!(owner.docView.mSession.isCancelled() && error == 6)) {
            String errStr = Utilities.getOpenErrorDescription(owner.docView.getContext(), error);
            Utilities.showMessage(owner.activity,
                    owner.docView.getContext().getString(R.string.sodk_editor_error),
                    errStr);
        }
    }

    @Override
    public void onLayoutCompleted() {
        owner.docView.startProgress();
        owner.docView.onLayoutChanged();
    }

    @Override
    public void onPageLoad(int page) {
        owner.docView.endProgress(false);
        owner.docView.onPageLoaded(page);
        owner.docView.enableUI();

        // The flag is on the shared doc view, so the initial tab is shown once, whichever listener
        // sees the first page.
        if (!owner.docView.mInitialTabShown) {
            owner.docView.mInitialTabShown = true;
            owner.docView.showTab(owner.docView.mCurrentTab);
        }

        //  request a thumbnail once, after a page beyond the first has loaded
        if (page >= 1 && !thumbnailRequested
                && owner.docView.mSession.canCreateThumbnail()) {
            thumbnailRequested = true;
            owner.docView.mSession.createThumbnail();
        }
    }

    @Override
    public void onSelectionChanged(int state, int mode) {
        owner.docView.onSelectionMonitor(state, mode);

    }

    @Override
    public void onPageSizeChanged()
    {
    }
}
