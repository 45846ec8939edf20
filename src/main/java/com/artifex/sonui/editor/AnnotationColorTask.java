/*
 * Changes one PDF annotation's colour as a page task. execute edits the annotation inside a named
 * document operation, marks the document modified and updates the page. run then redraws the view
 * and refreshes the selection.
 */
package com.artifex.sonui.editor;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.solib.AnnotationHolder;
import com.artifex.solib.PageTask;

/**
 * Sets one annotation's stroke (kind 0) or fill (any other kind) color, then refreshes the view on run.
 */
public final class AnnotationColorTask extends PageTask
{
    public final DocumentViewPdf view;
    public final AnnotationHolder annotationHolder;
    public final int color;
    public final int kind;

    public AnnotationColorTask(DocumentViewPdf view, AnnotationHolder annotationHolder, int color, int kind)
    {
        this.view = view;
        this.annotationHolder = annotationHolder;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public void execute()
    {
        PDFAnnotation annot = annotationHolder.annotation;
        PDFDocument pdfDoc = annotationHolder.doc.getPdfDocument();
        // beginOperation and endOperation bracket both colour calls, so the change is one named
        // operation on the document.
        pdfDoc.beginOperation(kind == 0 ? "setStrokeColor" : "setFillColor");
        if (kind == 0)
            annot.setColor(AnnotationHolder.colorToRgb(color));
        else
            annot.setInteriorColor(AnnotationHolder.colorToRgb(color));
        pdfDoc.endOperation();
        annotationHolder.doc.modified = true;
        // Updates the page so that its content reflects the new colour.
        annotationHolder.page.update();
    }

    @Override
    public void run()
    {
        view.getDocViewPdf().getPdfDocView().triggerRender();
        view.getDocViewPdf().onSelectionChanged();
    }
}
