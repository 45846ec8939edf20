/*
 * Forwards a keyboard-visibility change to the page view, calling onShowKeyboard only when the
 * keyboard is shown; a hide is ignored.
 */
package com.artifex.sonui.editor;

public final class DocPageKeyboardListener implements DocView.ShowKeyboardListener {

    public final DocMuPdfPageView pageView;

    public DocPageKeyboardListener(DocMuPdfPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onShow(boolean show) {
        if (show)
            pageView.onShowKeyboard();
    }
}
