/*
 * Runnable for a MuPDF page view with two jobs chosen by type. Type 0 drops the document's pending
 * edit and queues a PageEditTask on the page document's worker, passing a DispatchRunnable that
 * wraps this object with code 3. Other types redraw the page view.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.MuPDFDoc;
import com.artifex.solib.PageEditTask;
import com.artifex.solib.PageItem;

public final class PageActionRunnable2 implements Runnable {
    public final DocMuPdfPageView pageView;
    public final int type;

    public PageActionRunnable2(DocMuPdfPageView docView, int i) {
        this.type = i;
        this.pageView = docView;
    }

    @Override
    public void run() {

        switch (this.type) {
            case 0:
                ((MuPDFDoc) this.pageView.getDoc()).pendingEdit = null;

                PageItem pdfPageItem = this.pageView.getPage();
                pdfPageItem.doc.worker.add(new PageEditTask(4, pdfPageItem, new DispatchRunnable(this, 3)));
                return;

            default:
                // Redraws using the view's own refreshTarget, with false and no completion
                // callback.
                this.pageView.refresh(this.pageView.refreshTarget, false, null);
                return;
        }

    }
}
