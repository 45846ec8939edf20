/*
 * Reacts to load events from a document session on behalf of an activity. A cancelled load aborts
 * the host activity's session. A load error shows a blocking message built from the error code and
 * continues through a DispatchRunnable of kind 6 once the user dismisses it. All other load events
 * do nothing.
 */
package com.artifex.sonui.editor;

public final class ActivityDocLoadListener implements SODocSession.SODocSessionLoadListener {
    /**
     * Activity whose session is aborted on cancel and whose resources supply the error dialog's
     * title.
     */
    public final NUIActivity hostActivity;
    /**
     * Activity used as the context for the error description and as the parent of the message
     * dialog.
     */
    public final NUIActivity dialogActivity;

    public ActivityDocLoadListener(NUIActivity nuiActivity, NUIActivity nUIActivity2) {
        this.hostActivity = nuiActivity;
        this.dialogActivity = nUIActivity2;
    }

    @Override //  SODocSessionLoadListener
    public final void onCancel() {
        hostActivity.session.abort();
    }

    @Override //  SODocSessionLoadListener
    public final void onDocComplete() {
    }

    @Override //  SODocSessionLoadListener
    public final void onError(int errorCode, int errorStatus) {
        String unableToLoadTitle = hostActivity
                .getString(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_unable_to_load_document_title);
        // The description text is chosen from errorCode alone.
        String openErrorDescription = Utilities.getOpenErrorDescription(dialogActivity, errorCode);
        Utilities.showMessageAndWait(dialogActivity, unableToLoadTitle, openErrorDescription,
                new DispatchRunnable(this, 6));
    }

    @Override //  SODocSessionLoadListener
    public final void onLayoutCompleted() {
    }

    @Override //  SODocSessionLoadListener
    public final void onPageLoad(int pagesCompleted) {
    }

    @Override //  SODocSessionLoadListener
    public final void onPageSizeChanged() {
    }

    @Override //  SODocSessionLoadListener
    public final void onSelectionChanged(int unit, int pageNumber) {
    }
}
