/*
 * Adds a polyline annotation through a list of page points to one page. execute creates the
 * annotation inside a named operation and sets border, colour, opacity and vertices. It then
 * updates the annotation and marks the document modified. run refreshes the page and calls onDone
 * if one was given.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFPage;
import com.artifex.sonui.editor.AnimatedStateHolder;

public final class PolyLineAnnotationTask extends PageTask
{
    public final MuPDFDoc doc;
    public final int pageIndex;
    public final SOPoint[] points;
    public final float borderWidth;
    public final int color;
    public final int opacity;
    public final AnimatedStateHolder onDone;

    public PolyLineAnnotationTask(MuPDFDoc doc, int pageIndex, SOPoint[] points, float borderWidth,
                                  int color, int opacity, AnimatedStateHolder onDone)
    {
        this.doc = doc;
        this.pageIndex = pageIndex;
        this.points = points;
        this.borderWidth = borderWidth;
        this.color = color;
        this.opacity = opacity;
        this.onDone = onDone;
    }

    @Override
    public void execute()
    {
        PDFDocument pdf = null;
		try { pdf = (PDFDocument) doc.document; } catch (Exception ignored) {}
        pdf.beginOperation("createPolyLineAnnotation");
        PageItem item = (PageItem) doc.pages.get(pageIndex);
        // prepareEdit is called before the page cast, so it runs even if no annotation is made.
        item.doc.prepareEdit();
        PDFPage page = null;
		try { page = (PDFPage) item.page; } catch (Exception ignored) {}
        if (page != null) {
            PDFAnnotation annot = page.createAnnotation(7);
            annot.setBorder(borderWidth);
            annot.setColor(ShareCallback.toColorComponents(color));
            // The 0 to 255 opacity becomes 0.0 to 1.0; for example 255 gives 1.0 and 64 gives
            // about 0.251.
            annot.setOpacity(opacity / 255f);
            // Each SOPoint is copied to a MuPDF Point at the same index, so vertex order follows
            // the input; an empty array gives no vertices.
            com.artifex.mupdf.fitz.Point[] muopPoints = new com.artifex.mupdf.fitz.Point[points.length];
            for (int i = 0; i < points.length; i++)
                muopPoints[i] = new com.artifex.mupdf.fitz.Point(points[i].x, points[i].y);
            annot.setVertices(muopPoints);
            annot.update();
            item.doc.modified = true;
        }
        // Unlike the line task, the page refresh is left to run instead of done here.
        pdf.endOperation();
    }

    @Override
    public void run()
    {
        // refreshPage gets true here, whereas the refreshes inside the other tasks' execute pass
        // false.
        doc.refreshPage(pageIndex, true);
        if (onDone != null)
            onDone.run();
    }
}
