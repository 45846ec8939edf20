/*
 * Adds a straight line annotation to one page of a MuPDF PDF document as a page task. execute
 * makes the edit inside a named document operation. It sets border, colour, opacity, endpoints and
 * ending styles, then calls update, marks the document modified and refreshes the page; run does
 * nothing.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFPage;

public final class LineAnnotationTask extends PageTask
{
    public final MuPDFDoc doc;
    public final int pageIndex;
    public final SOPoint start;
    public final SOPoint end;
    public final float borderWidth;
    public final int color;
    public final int startStyle;
    public final int endStyle;
    public final int opacity;

    public LineAnnotationTask(MuPDFDoc doc, int pageIndex, SOPoint start, SOPoint end,
                              float borderWidth, int color, int startStyle, int endStyle, int opacity)
    {
        this.doc = doc;
        this.pageIndex = pageIndex;
        this.start = start;
        this.end = end;
        this.borderWidth = borderWidth;
        this.color = color;
        this.startStyle = startStyle;
        this.endStyle = endStyle;
        this.opacity = opacity;
    }

    @Override
    public void execute()
    {
        PDFDocument pdf = null;
    	try { pdf = (PDFDocument) doc.document; } catch (Exception ignored) {}
        // The named operation groups every annotation change that follows until endOperation.
        pdf.beginOperation("createLineAnnotation");
        PageItem item = (PageItem) doc.pages.get(pageIndex);
        // prepareEdit runs before the page cast, so it is called even when no annotation ends up
        // being created.
        item.doc.prepareEdit();
        PDFPage page = null;
    	try { page = (PDFPage) item.page; } catch (Exception ignored) {}
        // If the page is not a PDFPage, nothing is created, but the operation is still ended and
        // the page refreshed.
        if (page != null) {
            PDFAnnotation annot = page.createAnnotation(PDFAnnotation.TYPE_LINE);
            annot.setBorder(borderWidth);
            annot.setColor(ShareCallback.toColorComponents(color));
            // Opacity is held as 0 to 255; dividing by 255f maps it to 0.0 to 1.0, so 128 gives
            // about 0.502.
            annot.setOpacity(opacity / 255f);
            annot.setLine(new com.artifex.mupdf.fitz.Point(start.x, start.y), new com.artifex.mupdf.fitz.Point(end.x, end.y));
            annot.setLineEndingStyles(startStyle, endStyle);
            // update comes after every property is set, so it sees the final values.
            annot.update();
            item.doc.modified = true;
        }
        pdf.endOperation();
        doc.refreshPage(pageIndex, false);
    }

    @Override
    public void run()
    {
    }
}
