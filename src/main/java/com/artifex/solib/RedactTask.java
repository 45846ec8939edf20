/*
 * Adds a redaction annotation to one page under the document's author, then clears the selection
 * in run. execute wraps the annotation in a named PDF operation, refreshes the page and reports
 * the redaction to MuPDFDoc. When resetSelection is true, run also sets the selected page and
 * index to -1 and refreshes that page.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.PDFDocument;

public final class RedactTask extends PageTask {
    public final MuPDFDoc doc;
    public final int pageIndex;
    public final boolean resetSelection;

    public RedactTask(final MuPDFDoc doc, final int pageIndex, final boolean resetSelection) {
        this.doc = doc;
        this.pageIndex = pageIndex;
        this.resetSelection = resetSelection;
    }

    @Override
    public void execute() {
        PDFDocument pdfDoc = null;
        try {
            pdfDoc = (PDFDocument) this.doc.document;
        } catch (Exception e) {
        }
        pdfDoc.beginOperation("addRedactAnnotation");
        PageItem pageItem = (PageItem) this.doc.pages.get(this.pageIndex);
        // Type code 12 matches the annotation AnnotationTask's kind 0 creates directly.
        pageItem.addAnnotation(12, this.doc.author);
        pdfDoc.endOperation();
        this.doc.updatePage(this.pageIndex, false);
        MuPDFDoc.onRedactionAdded(this.doc, this.pageIndex);
    }

    @Override
    public void run() {
        final MuPDFDoc doc = this.doc;
        doc.clearSelection();

        if (this.resetSelection) {
            doc.selectedPage = -1;
            doc.selectedIndex = -1;

            // The page is looked up again by index because run keeps no reference from execute.
            PageItem page = (PageItem) doc.pages.get(this.pageIndex);
            page.refresh();
        }
    }
}
