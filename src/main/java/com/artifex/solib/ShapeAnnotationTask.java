/*
 * Adds a square, circle or polygon annotation to one page, chosen by type 0, 1 or any other value.
 * execute makes the edit inside a named operation. It sets border, colour, an optional interior
 * colour and opacity, then applies the geometry from data, updates the annotation and marks the
 * document modified. run refreshes the page and calls onDone, cast to the callback class that
 * matches the shape.
 */
package com.artifex.solib;

import android.graphics.RectF;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFPage;
import com.artifex.sonui.editor.AnnotationCreateTask;
import com.artifex.sonui.editor.AnnotationCreatedRunnable;
import com.artifex.sonui.editor.AnnotationCreatedTask;

public final class ShapeAnnotationTask extends PageTask
{
    /**
     * 0 selects square, 1 circle, and every other value polygon, in both execute and run.
     */
    public final int type;
    public final MuPDFDoc doc;
    public final int pageIndex;
    /**
     * Runtime type depends on type: RectF for 0 and 1, SOPoint[] otherwise; a mismatch throws
     * ClassCastException in execute.
     */
    public final Object data;
    public final float borderWidth;
    public final int color;
    /**
     * A value of 0 skips setInteriorColor entirely; any other value is converted to colour
     * components and applied.
     */
    public final int interiorColor;
    public final int opacity;
    /**
     * Must be the callback class that run casts to for the chosen type, or null.
     */
    public final Runnable onDone;

    public ShapeAnnotationTask(MuPDFDoc doc, int pageIndex, Object data, float borderWidth, int color, int interiorColor, int opacity, Runnable onDone, int type)
    {
        this.type = type;
        this.doc = doc;
        this.pageIndex = pageIndex;
        this.data = data;
        this.borderWidth = borderWidth;
        this.color = color;
        this.interiorColor = interiorColor;
        this.opacity = opacity;
        this.onDone = onDone;
    }

    @Override
    public void execute()
    {
        switch (type)
        {
            case 0:
            {
                PDFDocument pdf = null;
                try { pdf = (PDFDocument) doc.document; } catch (Exception ignored) {}
                pdf.beginOperation("createSquareAnnotation");
                PageItem item = (PageItem) doc.pages.get(pageIndex);
                // prepareEdit runs before the page cast, so it is called even when no annotation
                // is made.
                item.doc.prepareEdit();
                PDFPage page = null;
                try { page = (PDFPage) item.page; } catch (Exception ignored) {}
                // If the page is not a PDFPage, no annotation is created, but the operation is
                // still ended.
                if (page != null) {
                    PDFAnnotation annot = page.createAnnotation(PDFAnnotation.TYPE_SQUARE);
                    annot.setBorder(borderWidth);
                    annot.setColor(ShareCallback.toColorComponents(color));
                    if (interiorColor != 0)
                        annot.setInteriorColor(ShareCallback.toColorComponents(interiorColor));
                    // Maps 0 to 255 opacity to 0.0 to 1.0; for example 200 gives about 0.784.
                    annot.setOpacity(opacity / 255f);
                    RectF r = (RectF) data;
                    // RectF edges pass straight through, so left 10, top 20, right 110, bottom 70
                    // gives a 100 by 50 rectangle.
                    annot.setRect(new com.artifex.mupdf.fitz.Rect(r.left, r.top, r.right, r.bottom));
                    annot.update();
                    item.doc.modified = true;
                }
                pdf.endOperation();
                break;
            }
            case 1:
            {
                PDFDocument pdf = null;
                try { pdf = (PDFDocument) doc.document; } catch (Exception ignored) {}
                pdf.beginOperation("createCircleAnnotation");
                PageItem item = (PageItem) doc.pages.get(pageIndex);
                item.doc.prepareEdit();
                PDFPage page = null;
                try { page = (PDFPage) item.page; } catch (Exception ignored) {}
                if (page != null) {
                    // Same steps as the square case; only the annotation type and the operation
                    // name differ.
                    PDFAnnotation annot = page.createAnnotation(PDFAnnotation.TYPE_CIRCLE);
                    annot.setBorder(borderWidth);
                    annot.setColor(ShareCallback.toColorComponents(color));
                    if (interiorColor != 0)
                        annot.setInteriorColor(ShareCallback.toColorComponents(interiorColor));
                    annot.setOpacity(opacity / 255f);
                    RectF r = (RectF) data;
                    // As with the square, the rectangle edges are copied unchanged from the RectF.
                    annot.setRect(new com.artifex.mupdf.fitz.Rect(r.left, r.top, r.right, r.bottom));
                    annot.update();
                    item.doc.modified = true;
                }
                pdf.endOperation();
                break;
            }
            default:
            {
                PDFDocument pdf = null;
                try { pdf = (PDFDocument) doc.document; } catch (Exception ignored) {}
                pdf.beginOperation("createPolygonAnnotation");
                PageItem item = (PageItem) doc.pages.get(pageIndex);
                item.doc.prepareEdit();
                PDFPage page = null;
                try { page = (PDFPage) item.page; } catch (Exception ignored) {}
                if (page != null) {
                    PDFAnnotation annot = page.createAnnotation(PDFAnnotation.TYPE_POLYGON);
                    annot.setBorder(borderWidth);
                    annot.setColor(ShareCallback.toColorComponents(color));
                    if (interiorColor != 0)
                        annot.setInteriorColor(ShareCallback.toColorComponents(interiorColor));
                    annot.setOpacity(opacity / 255f);
                    SOPoint[] lst = (SOPoint[]) data;
                    // Each vertex is copied in order from SOPoint to MuPDF Point; an empty array
                    // yields no vertices.
                    com.artifex.mupdf.fitz.Point[] muopts = new com.artifex.mupdf.fitz.Point[lst.length];
                    for (int i = 0; i < lst.length; i++)
                        muopts[i] = new com.artifex.mupdf.fitz.Point(lst[i].x, lst[i].y);
                    annot.setVertices(muopts);
                    annot.update();
                    item.doc.modified = true;
                }
                pdf.endOperation();
                // Only the polygon case also refreshes the page inside execute; all three cases
                // refresh again in run.
                doc.refreshPage(pageIndex, false);
                break;
            }
        }
    }

    @Override
    public void run()
    {
        // Each case refreshes with true before its callback, so the callback runs after the page
        // refresh.
        switch (type)
        {
            case 0:
            {
                doc.refreshPage(pageIndex, true);
                // The cast throws if onDone is another Runnable class; a null passes the cast and
                // the call is skipped.
                AnnotationCreatedTask callback = (AnnotationCreatedTask) onDone;
                if (callback != null)
                    callback.run();
                break;
            }
            case 1:
            {
                doc.refreshPage(pageIndex, true);
                AnnotationCreatedRunnable callback = (AnnotationCreatedRunnable) onDone;
                if (callback != null)
                    callback.run();
                break;
            }
            default:
            {
                doc.refreshPage(pageIndex, true);
                AnnotationCreateTask callback = (AnnotationCreateTask) onDone;
                if (callback != null)
                    callback.run();
                break;
            }
        }
    }
}
