/*
 * Load listener for a NUIDocView that reacts only to errors. It shows a blocking "unable to load"
 * message whose text comes from the error code, then continues with a DispatchRunnable of kind 8
 * once the message is dismissed. Cancel, completion, layout, page and selection events do nothing.
 */
package com.artifex.sonui.editor;

import android.app.Activity;

public final class DocViewLoadErrorListener implements SODocSession.SODocSessionLoadListener {
    public final NUIDocView docView;

    public DocViewLoadErrorListener(NUIDocView nUIDocView) {
        this.docView = nUIDocView;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDocComplete() {
    }

    @Override
    public final void onError(int errorCode, int errorStatus) {
        NUIDocView view = this.docView;
        String str = view.getContext().getString(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_unable_to_load_document_title);
        String desc = Utilities.getOpenErrorDescription(this.docView.getContext(), errorCode);
        NUIDocView view2 = this.docView;
        // The view's context is cast to Activity, so the view must sit in an activity context or a
        // ClassCastException is thrown.
        Utilities.showMessageAndWait((Activity) view2.getContext(), str, desc, new DispatchRunnable(this, 8));
    }

    @Override
    public final void onLayoutCompleted() {
    }

    @Override
    public final void onPageLoad(int pagesCompleted) {
    }

    @Override
    public final void onPageSizeChanged() {
    }

    @Override
    public final void onSelectionChanged(int unit, int pageNumber) {
    }
}
