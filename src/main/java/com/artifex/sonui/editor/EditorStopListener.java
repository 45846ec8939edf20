/*
 * When a form editor stops, removes the doc view's keyboard listener first. It then asks the page
 * view to stop its previous editor and calls DocMuPdfPageView.onEditorStopped only if that returns
 * true.
 */
package com.artifex.sonui.editor;

public final class EditorStopListener implements PDFFormEditor.EditorListener {

    public final DocView docView;
    public final DocMuPdfPageView pageView;

    public EditorStopListener(DocMuPdfPageView pageView, DocView docView) {
        this.pageView = pageView;
        this.docView = docView;
    }

    @Override
    public void onStopped() {
        docView.setShowKeyboardListener(null);
        if (pageView.stopPreviousEditor())
            DocMuPdfPageView.onEditorStopped(pageView);
    }
}
