/*
 * Performs one of three PDF edits chosen by kind: adding a redaction annotation over a rectangle,
 * deleting a widget's annotation, or deleting page labels at a page index. The data field's type
 * follows kind: an Android Rect for 0, a MuPDFWidget for 1 and a PageNumberUpdater for any other
 * value. execute makes the edit between beginOperation and endOperation on the PDFDocument and
 * then refreshes the page through the document. run does follow-up work only for the page-label
 * case.
 */
package com.artifex.solib;

import android.graphics.Rect;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFPage;
import com.artifex.sonui.editor.PageNumberUpdater;

import java.util.Date;

public final class AnnotationTask extends PageTask {
    public final MuPDFDoc doc;
    public final int pageIndex;
    public final Object data;
    public final int kind;

    public AnnotationTask(final MuPDFDoc doc, final int pageIndex, final Object data, final int kind) {
        this.kind = kind;
        this.doc = doc;
        this.pageIndex = pageIndex;
        this.data = data;
    }

    @Override
    public void execute() {
        switch (this.kind) {
            case 0: {
                PDFDocument pdfDoc = null;
                try {
                    pdfDoc = (PDFDocument) this.doc.document;
                } catch (Exception e) {
                }
                // endOperation below runs even when the page turns out to be null, so the named
                // operation is always closed.
                pdfDoc.beginOperation("addRedactAnnotation");
                PageItem pageItem = (PageItem) this.doc.pages.get(this.pageIndex);
                String author = this.doc.author;
                pageItem.doc.prepareForPageAccess();
                PDFPage page = null;
                try {
                    page = (PDFPage) pageItem.page;
                } catch (Exception e) {
                }
                if (page != null) {
                    // Type code 12 is the same one RedactTask passes to PageItem.addAnnotation.
                    PDFAnnotation annot = page.createAnnotation(12);
                    Rect rect = (Rect) this.data;
                    // Copies the integer Android rectangle corner by corner, so Rect(10, 20, 110,
                    // 70) becomes a fitz Rect spanning 10,20 to 110,70.
                    annot.setRect(new com.artifex.mupdf.fitz.Rect(rect.left, rect.top, rect.right, rect.bottom));
                    annot.setAuthor(author);
                    annot.setModificationDate(new Date());
                    // update applies the rectangle, author and date to the annotation before the
                    // operation closes.
                    annot.update();
                    // The modified flag is set only when a page was available to edit.
                    pageItem.doc.modified = true;
                }
                pdfDoc.endOperation();
                this.doc.updatePage(this.pageIndex, false);
                // Runs after updatePage, so the redaction hook sees the refreshed page.
                MuPDFDoc.onRedactionAdded(this.doc, this.pageIndex);
                break;
            }
            case 1: {
                PDFDocument pdfDoc = null;
                try {
                    pdfDoc = (PDFDocument) this.doc.document;
                } catch (Exception e) {
                }
                pdfDoc.beginOperation("deleteWidget");
                PageItem pageItem = (PageItem) this.doc.pages.get(this.pageIndex);
                pageItem.doc.prepareForPageAccess();
                PDFPage page = null;
                try {
                    page = (PDFPage) pageItem.page;
                } catch (Exception e) {
                }
                if (page != null) {
                    page.deleteAnnotation(((MuPDFWidget) this.data).annotation);
                    pageItem.doc.modified = true;
                }
                pdfDoc.endOperation();
                this.doc.updatePage(this.pageIndex, false);
                break;
            }
            default: {
                PDFDocument pdfDoc = (PDFDocument) this.doc.document;
                pdfDoc.beginOperation("deletePageLabels");
                try {
                    // An exception here is swallowed, and the page is still refreshed and the
                    // document marked modified.
                    pdfDoc.deletePageLabels(this.pageIndex);
                } catch (Exception e) {
                }
                pdfDoc.endOperation();
                this.doc.updatePage(this.pageIndex, false);
                this.doc.modified = true;
                break;
            }
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                // Only this case reads data in run; kinds 0 and 1 have no follow-up.
                PageNumberUpdater pu = (PageNumberUpdater) this.data;
                pu.run();
                break;
        }
    }
}
