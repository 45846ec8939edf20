/*
 * Applies one of four edits to a PDF document, chosen by opCode: annotation contents (0), the
 * endpoints of the selected line annotation (1), an annotation rectangle on a page (2), and, for
 * any other code, a choice widget's value. execute does the document work and run holds the
 * follow-up. Only opCode 2 does anything in run, where it marks the document modified.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.Point;
import com.artifex.mupdf.fitz.Rect;

import java.util.Date;

// Annotation and form field edits, selected by opCode
public final class DocEditTask extends PageTask {
    /**
     * The type and meaning of target, holder and payload depend on opCode; each case below casts
     * them, so a mismatched argument fails with ClassCastException.
     */
    public final int opCode;
    public final Object target;
    public final Object holder;
    public final Object payload;

    public DocEditTask(Object target, Object holder, Object payload, int opCode) {
        this.opCode = opCode;
        this.target = target;
        this.holder = holder;
        this.payload = payload;
    }

    // Sets the value of a choice field
    public DocEditTask(MuPDFWidget target, String payload, Waiter holder) {
        // opCode 3 has no case of its own in execute, so it takes the default branch.
        this.opCode = 3;
        this.target = target;
        this.payload = payload;
        this.holder = holder;
    }

    @Override
    public final void execute() {
        switch (opCode) {
            case 0: {
                AnnotationHolder h = (AnnotationHolder) holder;
                PDFAnnotation annot = h.annotation;
                h.doc.prepareEdit();
                // The new text is written both to the annotation and to the holder's cached
                // contents, so the two stay in step.
                annot.setContents(h.contents = (String) payload);
                h.setAuthorAndDate(new Date());
                final MuPDFDoc d = (MuPDFDoc) target;
                d.updatePage(d.annotationPageNumber, false);
                d.modified = true;
                break;
            }
            case 1: {
                final MuPDFDoc doc = (MuPDFDoc) target;
                final AnnotationHolder annotHolder = doc.getSelectedAnnotation();
                // With no selected annotation nothing changes and modified keeps its previous
                // value.
                if (annotHolder != null) {
                    final PDFDocument pdfDoc = (PDFDocument) doc.document;
                    pdfDoc.beginOperation("setSelectedObjectLine");
                    final PDFAnnotation line = annotHolder.annotation;
                    annotHolder.doc.prepareEdit();
                    line.setLine((Point) holder, (Point) payload);
                    // Moving the endpoints changes the annotation's bounds, so the holder's rect
                    // is read back from the annotation.
                    annotHolder.rect = line.getRect();
                    annotHolder.setAuthorAndDate(new Date());
                    doc.updatePage(doc.selectedPage, false);
                    pdfDoc.endOperation();
                    doc.modified = true;
                }
                break;
            }
            case 2: {
                Rect rect = (Rect) payload;
                AnnotationHolder h = (AnnotationHolder) holder;
                h.setRect(rect);
                h.update();
                PageItem pageItem = (PageItem) target;
                pageItem.update();
                break;
            }
            default: {
                PDFDocument pdfDoc = ((MuPDFWidget) target).doc.getPdfDocument();
                pdfDoc.beginOperation("set choice field value");
                boolean result = ((MuPDFWidget) target).pdfWidget.setChoiceValue((String) payload);
                ((MuPDFWidget) target).pdfWidget.update();
                // After the operation closes, the boolean from setChoiceValue is stored in the
                // waiter's timedOut field before done releases whoever is waiting on it.
                pdfDoc.endOperation();
                ((MuPDFWidget) target).doc.modified = true;
                ((Waiter) holder).timedOut = result;
                ((Waiter) holder).done();
                break;
            }
        }
    }

    @Override
    public final void run() {
        switch (opCode) {
            case 2: {
                PageItem page = (PageItem) target;
                page.doc.modified = true;
            }
            case 0: {
                break;
            }
            case 1: {
                break;
            }
        }
    }
}
