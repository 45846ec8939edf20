/*
 * Sets page labelling from one page onward, with a style, prefix and start number, inside a named
 * operation. The failed flag set in execute decides whether run calls onDone.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.sonui.editor.PageNumberUpdater;

public final class PageLabelTask extends PageTask
{
    public final MuPDFDoc doc;
    public final int pageIndex;
    public final int style;
    public final String prefix;
    public final int startNumber;
    public final PageNumberUpdater onDone;
    /**
     * volatile, so the value written in execute is visible to run even on another thread.
     */
    private volatile boolean failed;

    public PageLabelTask(MuPDFDoc doc, int pageIndex, int style, String prefix,
                         int startNumber, PageNumberUpdater onDone)
    {
        this.doc = doc;
        this.pageIndex = pageIndex;
        this.style = style;
        this.prefix = prefix;
        this.startNumber = startNumber;
        this.onDone = onDone;
    }

    @Override
    public void execute()
    {
        // The cast is not guarded here; a non-PDF document throws ClassCastException before any
        // operation begins.
        PDFDocument pdf = (PDFDocument) doc.document;
        pdf.beginOperation("setPageLabel");
        // On failure the operation is still closed and the page refreshed, but the document is
        // not marked modified and onDone is not called.
        try { pdf.setPageLabels(pageIndex, style, prefix, startNumber); } catch (Exception e) { failed = true; }
        pdf.endOperation();
        doc.refreshPage(pageIndex, false);
        if (!failed)
            doc.modified = true;
    }

    @Override
    public void run()
    {
        if (!failed)
            onDone.run();
    }
}
