/*
 * Form-editor stop callback: it detaches the doc view's keyboard listener, then notifies
 * DocMuPdfPageView only if stopPreviousEditor on the page view returns true.
 */
package com.artifex.sonui.editor;

public final class EditorStopListener2 implements PDFFormEditor.EditorListener {
    public final DocView docView;
    public final DocMuPdfPageView pageView;

    public EditorStopListener2(DocMuPdfPageView pageView, DocView docView) {
        this.pageView = pageView;
        this.docView = docView;
    }

    @Override
    public void onStopped() {
        this.docView.setShowKeyboardListener(null);
        if (this.pageView.stopPreviousEditor()) {
            DocMuPdfPageView.onEditorStopped(this.pageView);
        }
    }
}
