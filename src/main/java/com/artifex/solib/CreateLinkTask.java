/*
 * Adds a link to a PDF page over a bounds rectangle, with the target read as a URI string when
 * kind is 0 and as a LinkDestination otherwise. execute converts the Android rectangle to a fitz
 * Rect, creates the link on the native page and refreshes that page number through the document.
 * run has the same effect for both kinds: it marks the document modified and calls update(null) on
 * each page listener.
 */
package com.artifex.solib;

import android.graphics.Rect;

import com.artifex.mupdf.fitz.LinkDestination;
import com.artifex.mupdf.fitz.PDFPage;

import java.util.ArrayList;

public final class CreateLinkTask extends PageTask {
    public final Object target;
    public final Rect bounds;
    public final PDFPage pdfPage;
    public final PageItem page;
    public final int kind;

    public CreateLinkTask(final PageItem page, final Rect bounds, final PDFPage pdfPage, final Object target, final int kind) {
        this.kind = kind;
        this.page = page;
        this.bounds = bounds;
        this.pdfPage = pdfPage;
        this.target = target;
    }

    @Override
    public void execute() {
        switch (this.kind) {
            case 0: {
                com.artifex.mupdf.fitz.Rect rect = new com.artifex.mupdf.fitz.Rect(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom);
                // kind 0 requires target to be a String; any other type fails the cast.
                this.pdfPage.createLink(rect, (String) this.target);
                this.page.doc.updatePage(this.page.pageNumber, false);
                break;
            }
            default: {
                com.artifex.mupdf.fitz.Rect rect = new com.artifex.mupdf.fitz.Rect(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom);
                // Any kind other than 0 requires target to be a LinkDestination.
                this.pdfPage.createLink(rect, (LinkDestination) this.target);
                this.page.doc.updatePage(this.page.pageNumber, false);
                break;
            }
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                ArrayList list = this.page.listeners;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    SOPageListener listener = (SOPageListener) list.get(i);
                    // The flag is set inside the loop, so with an empty listener list run leaves
                    // modified as it was.
                    this.page.doc.modified = true;
                    listener.update(null);
                }
                break;
            }
            default: {
                ArrayList list = this.page.listeners;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    SOPageListener listener = (SOPageListener) list.get(i);
                    this.page.doc.modified = true;
                    listener.update(null);
                }
                break;
            }
        }
    }
}
