/*
 * Applies a set of style values to one PDF annotation and then refreshes the view. execute reads
 * the annotation, its MuPDF document and its page from the AnnotationHolder. It writes line color,
 * interior color, opacity, border width and line endings between one begin/end operation pair,
 * then marks the document modified and updates the page. run then asks the PDF view to re-render
 * and reports a selection change.
 */
package com.artifex.sonui.editor;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.solib.AnnotationHolder;
import com.artifex.solib.MuPDFDoc;
import com.artifex.solib.PageTask;

public final class AnnotationStyleTask extends PageTask
{
    public final DocumentViewPdf view;
    public final AnnotationHolder annotationHolder;

    /**
     * A value of 0 in lineColor or interiorColor removes that color from the annotation; any other
     * value is converted by AnnotationHolder.colorToRgb.
     */
    public final int lineColor;
    public final int interiorColor;
    /**
     * Alpha on a 0 to 255 scale; execute divides it by 255, so 255 gives 1.0 and 128 gives about
     * 0.502.
     */
    public final int opacity;
    public final float borderWidth;
    public final int lineStartEnding;
    public final int lineEndEnding;

    public AnnotationStyleTask(DocumentViewPdf view, AnnotationHolder annotationHolder, int lineColor, int interiorColor, int opacity, float borderWidth, int lineStartEnding, int lineEndEnding)
    {
        this.view = view;
        this.annotationHolder = annotationHolder;
        this.lineColor = lineColor;
        this.interiorColor = interiorColor;
        this.opacity = opacity;
        this.borderWidth = borderWidth;
        this.lineStartEnding = lineStartEnding;
        this.lineEndEnding = lineEndEnding;
    }

    @Override
    public void execute()
    {
        AnnotationHolder holder = annotationHolder;
        PDFAnnotation annot = holder.annotation;
        MuPDFDoc muDoc = holder.doc;
        PDFDocument pdfDoc = muDoc.getPdfDocument();
        // Every attribute change below sits between beginOperation and endOperation, so they are
        // grouped as one named operation on the PDF document.
        pdfDoc.beginOperation("setStyleAttributes");
        float opacity = this.opacity / 255f;
        if (lineColor == 0) {
            annot.setColor(null);
        } else {
            annot.setColor(AnnotationHolder.colorToRgb(lineColor));
        }
        // Interior color and line endings are written only when the annotation reports that it has
        // them, so other annotation types keep their state.
        if (annot.hasInteriorColor()) {
            if (interiorColor == 0) {
                annot.setInteriorColor(null);
            } else {
                annot.setInteriorColor(AnnotationHolder.colorToRgb(interiorColor));
            }
        }
        annot.setOpacity(opacity);
        annot.setBorder(borderWidth);
        if (annot.hasLineEndingStyles()) {
            annot.setLineEndingStyles(lineStartEnding, lineEndEnding);
        }
        pdfDoc.endOperation();
        // The modified flag and the page update come after endOperation, once every attribute has
        // been written.
        muDoc.modified = true;
        holder.page.update();
    }

    @Override
    public void run()
    {
        int lineEndingNone = DocumentViewPdf.LINE_ENDING_NONE;
        DocumentViewPdf view = this.view;
        view.getDocViewPdf().getPdfDocView().triggerRender();
        view.getDocViewPdf().onSelectionChanged();
    }
}
