/*
 * Relays page changes from NUIDocView to whatever page listener the DocumentView holds at that
 * moment. The listener is read on each call, so a listener that is null or replaced later is
 * handled.
 */
package com.artifex.sonui.editor;

public final class PageChangeForwarder implements NUIDocView.ChangePageListener {

    public final DocumentView documentView;

    public PageChangeForwarder(DocumentView documentView) {
        this.documentView = documentView;
    }

    @Override
    public void onPage(int page) {
        DocumentView.ChangePageListener listener = documentView.changePageListener;
        if (listener != null)
            listener.onPage(page);
    }
}
