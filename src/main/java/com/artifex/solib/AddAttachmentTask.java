/*
 * Adds a file attachment annotation to one page of a PDF document. The constructor only stores the
 * page index, point, title, text and stream. execute makes the edit and refreshes the page inside
 * a named document operation, and run does nothing.
 */
package com.artifex.solib;

import android.graphics.PointF;

import com.artifex.mupdf.fitz.PDFDocument;

import java.io.InputStream;

public final class AddAttachmentTask extends PageTask {
    public final MuPDFDoc doc;
    public final int pageIndex;
    public final PointF point;
    public final String title;
    public final String text;
    public final InputStream stream;

    public AddAttachmentTask(final MuPDFDoc doc, final int pageIndex, final PointF point, final String title, final String text, final InputStream stream) {
        this.doc = doc;
        this.pageIndex = pageIndex;
        this.point = point;
        this.title = title;
        this.text = text;
        this.stream = stream;
    }

    @Override
    public final void execute() {
        PDFDocument openupd = null;
        try {
            openupd = (PDFDocument) this.doc.document;
        } catch (Exception e) {
        }
        // The attachment and the page refresh both happen between beginOperation and endOperation,
        // so they form one operation under this name. The stream is passed on to addAttachment and
        // is not closed here.
        openupd.beginOperation("createAttachmentAnnotAt");
        ((PageItem) this.doc.pages.get(this.pageIndex)).addAttachment(this.point, this.title, this.text, this.stream);
        this.doc.updatePage(this.pageIndex, false);
        openupd.endOperation();
    }

    @Override
    public final void run() {
    }
}
