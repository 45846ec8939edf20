/*
 * Creates a free-text annotation on a PDF page from a rectangle, border width, colour, optional
 * text and optional font settings. execute builds and styles the annotation inside a named
 * document operation and marks the document modified. run then refreshes the page and calls the
 * optional callback afterwards, so the callback comes after the refresh request.
 */
package com.artifex.solib;

import android.graphics.RectF;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFPage;
import com.artifex.mupdf.fitz.Rect;
import com.artifex.sonui.editor.TaskCallback;

import java.util.Date;

public final class AddFreeTextTask extends PageTask {
    public final MuPDFDoc doc;
    public final int pageIndex;
    public final RectF rect;
    public final float borderWidth;
    public final int color;
    public final String contents;
    public final String fontName;
    public final Integer fontSize;
    public final TaskCallback callback;

    public AddFreeTextTask(final MuPDFDoc doc, final int pageIndex, final RectF rect, final float borderWidth, final int color, final String contents, final String fontName, final Integer fontSize, final TaskCallback callback) {
        this.doc = doc;
        this.pageIndex = pageIndex;
        this.rect = rect;
        this.borderWidth = borderWidth;
        this.color = color;
        this.contents = contents;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        PDFDocument openupd = null;
        try {
            openupd = (PDFDocument) this.doc.document;
        } catch (Exception e) {
        }
        openupd.beginOperation("createFreeTextAt");
        final PageItem page = (PageItem) this.doc.pages.get(this.pageIndex);
        page.doc.prepareEdit();
        PDFPage openupp = null;
        try {
            openupp = (PDFPage) page.page;
        } catch (Exception e) {
        }
        // When the page object is not a PDFPage the cast fails quietly: nothing is created and
        // modified keeps its value, but the operation is still ended.
        if (openupp != null) {
            final PDFAnnotation createAnnotation = openupp.createAnnotation(PDFAnnotation.TYPE_FREE_TEXT);
            // The Android RectF is copied edge by edge into a fitz Rect with the same coordinates.
            final Rect rect = new Rect(this.rect.left, this.rect.top, this.rect.right, this.rect.bottom);
            createAnnotation.setRect(rect);
            createAnnotation.setBorder(this.borderWidth);
            // Missing font settings fall back to Arial at size 12, so a null fontName with
            // fontSize 18 gives Arial 18. The colour int is converted by
            // AnnotationHolder.colorToRgb.
            String fontName = this.fontName;
            if (fontName == null) {
                fontName = "Arial";
            }
            final Integer fontSize = this.fontSize;
            int intValue;
            if (fontSize != null) {
                intValue = fontSize;
            } else {
                intValue = 12;
            }
            createAnnotation.setDefaultAppearance(fontName, intValue, AnnotationHolder.colorToRgb(this.color));
            createAnnotation.setModificationDate(new Date());
            final String contents = this.contents;
            // Null contents leave the annotation's text unset.
            if (contents != null) {
                createAnnotation.setContents(contents);
            }
            // update runs only after every property is set, and only then is the document flagged
            // as modified.
            createAnnotation.update();
            page.doc.modified = true;
        }
        openupd.endOperation();
    }

    @Override
    public final void run() {
        // The page is refreshed first, then the callback runs; a null callback is skipped.
        this.doc.updatePage(this.pageIndex, true);
        final TaskCallback callback = this.callback;
        if (callback != null) {
            callback.run();
        }
    }
}
