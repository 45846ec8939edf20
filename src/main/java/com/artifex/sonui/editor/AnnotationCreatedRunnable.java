/*
 * Runs on demand to fetch an AnnotationHolder through DocumentViewPdf.getAnnotationIfLast for the
 * stored view, page and page index, then hands that result to an optional listener.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.AnnotationHolder;
import com.artifex.solib.PageItem;

public final class AnnotationCreatedRunnable implements Runnable {
    public final DocumentViewPdf documentView;
    public final DocumentViewPdf.OnAnnotationCreated listener;
    public final PageItem page;
    public final int pageIndex;

    public AnnotationCreatedRunnable(DocumentViewPdf documentViewPdf, PageItem page, int pageNumber, DocumentViewPdf.OnAnnotationCreated listener) {
        this.documentView = documentViewPdf;
        this.page = page;
        this.pageIndex = pageNumber;
        this.listener = listener;
    }

    @Override
    public void run() {
        AnnotationHolder annotation = DocumentViewPdf.getAnnotationIfLast(this.documentView, this.page, this.pageIndex);
        // A null listener is allowed; the lookup still runs and its result is then dropped.
        if (this.listener != null) {
            this.listener.onResult(annotation);
        }
    }
}
