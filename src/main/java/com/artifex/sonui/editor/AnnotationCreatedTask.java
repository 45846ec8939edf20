/*
 * Does the same work as AnnotationCreatedRunnable when run, but also declares TaskCallback, so one
 * object can be passed where either a Runnable or a TaskCallback is expected.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.AnnotationHolder;
import com.artifex.solib.PageItem;

public final class AnnotationCreatedTask implements Runnable, TaskCallback {
    public final DocumentViewPdf documentView;
    public final DocumentViewPdf.OnAnnotationCreated listener;
    public final PageItem page;
    public final int pageIndex;

    public AnnotationCreatedTask(DocumentViewPdf documentViewPdf, PageItem page, int pageNumber, DocumentViewPdf.OnAnnotationCreated listener) {
        this.documentView = documentViewPdf;
        this.page = page;
        this.pageIndex = pageNumber;
        this.listener = listener;
    }

    @Override
    public void run() {
        AnnotationHolder annotation = DocumentViewPdf.getAnnotationIfLast(this.documentView, this.page, this.pageIndex);
        // Without a listener the annotation lookup still happens, but nobody receives the result.
        if (this.listener != null) {
            this.listener.onResult(annotation);
        }
    }
}
