/*
 * Runnable that refreshes the page number text on the document view's mDocView; code 0 and every
 * other code take that same action.
 */
package com.artifex.sonui.editor;

public final class PageNumberUpdater implements Runnable {
    public final DocumentViewPdf documentView;
    public final int code;

    public PageNumberUpdater(DocumentViewPdf documentViewPdf, int i) {
        code = i;
        documentView = documentViewPdf;
    }

    @Override
    public void run() {
        switch (code) {
            case 0:
                documentView.mDocView.setPageNumberText();
                break;
            default:
                documentView.mDocView.setPageNumberText();
                break;
        }
    }
}
