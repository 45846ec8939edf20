package com.artifex.solib;

import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.sonui.editor.PageNumberUpdater;

/**
 * Sets the page labels for a range starting at pageIndex, then calls onDone from run.
 */
public final class PageLabelTask extends PageTask
{
    public final MuPDFDoc doc;
    public final int pageIndex;
    public final int style;
    public final String prefix;
    public final int startNumber;
    public final PageNumberUpdater onDone;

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
        PDFDocument pdf = (PDFDocument) doc.document;
        pdf.beginOperation("setPageLabel");
        // A failure here is swallowed. The operation is still closed, the page refreshed and the
        // document marked modified.
        try { pdf.setPageLabels(pageIndex, style, prefix, startNumber); } catch (Exception ignored) {}
        pdf.endOperation();
        doc.refreshPage(pageIndex, false);
        doc.modified = true;
    }

    @Override
    public void run()
    {
        // onDone is not null-checked, so it must be supplied.
        onDone.run();
    }
}
