/*
 * Runs one annotation lookup as a Runnable: run asks DocumentViewPdf.getAnnotationIfLast for the
 * given view, page item and page number, then hands the resulting AnnotationHolder to the
 * callback.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.AnnotationHolder;
import com.artifex.solib.PageItem;

public final class AnnotationCreateTask implements Runnable {
	public final DocumentViewPdf view;
	public final PageItem doc;
	public final int pageNumber;
    public final DocumentViewPdf.OnAnnotationCreated callback;

    public AnnotationCreateTask(DocumentViewPdf view, PageItem doc, int pageNumber, final DocumentViewPdf.OnAnnotationCreated callback) {
        super();
        this.view = view;
		this.doc = doc;
        this.pageNumber = pageNumber;
        this.callback = callback;
    }

    @Override
    public void run() {
		AnnotationHolder ah = DocumentViewPdf.getAnnotationIfLast(this.view, this.doc, this.pageNumber);
        // A null callback is allowed; the lookup still runs and its result is dropped.
        if (this.callback != null) {
            this.callback.onResult(ah);
        }
    }
}
