/*
 * Adds a freehand ink annotation to page a, built from the given points with border width c,
 * colour d and alpha e. The work is wrapped in a "createInkAnnotation" operation. After the
 * operation ends, the page is passed to c0 whether or not an annotation was added.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFPage;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Point;

import java.lang.reflect.Array;
import java.util.ArrayList;

public final class j_2 extends PageTask {
    public final MuPDFDoc f;
    public final int a, d, e;
    public final float c;
    public final SOPoint[] b;

    public j_2(MuPDFDoc doc, int pageIndex, SOPoint[] points, float borderWidth, int color, int opacity) {
        this.f = doc;
        this.a = pageIndex;
        this.b = points;
        this.c = borderWidth;
        this.d = color;
        this.e = opacity;
    }

    @Override
    public final void execute() {
        MuPDFDoc doc2 = f;
        String opName = "createInkAnnotation";
        Document doc1 = doc2.f;

        PDFDocument doc;
        try {
            doc = (PDFDocument)doc1;
        }
        catch (Exception e) {
            doc = null;
        }

        doc.beginOperation(opName);
        int pageIndex = this.a;
        ArrayList pd = doc2.g;
        PageItem pi = (PageItem)pd.get(pageIndex);
        pi.d.P();
        Page page = pi.a;
        PDFPage pdfPage;
        try {
            pdfPage = (PDFPage)page;
        }
        catch (Exception e) {
            pdfPage = null;
        }

        if (pdfPage != null) {
            // 15 is the ink annotation type
            PDFAnnotation annot = pdfPage.createAnnotation(15);
            annot.setBorder(c);
            annot.setColor(AnnotationHolder.a(d));
            // e is an alpha value from 0 to 255. For example, 204 gives 204 / 255 = 0.8.
            annot.setOpacity(e / 255.0F);
            SOPoint[] sops = b;
            int len = sops.length;
            // A 1-by-len array holds all the points as a single stroke, in their given order.
            // Example: 3 points fill arc[0][0..2].
            Point[][] arc = (Point[][])Array.newInstance(Point.class, new int[]{1, len});

            for (int i = 0; i < len; i++) {
                SOPoint sop = sops[i];
                arc[0][i] = new Point(sop.x, sop.y);
            }

            annot.setInkList(arc);
            // update() is called after the ink list is set, so the annotation reflects the border,
            // colour, opacity and points together.
            annot.update();
            pi.d.e = true;
        }
        // endOperation runs even when the page is not a PDFPage, which keeps it paired with
        // beginOperation.
        doc.endOperation();
        doc2.c0(pageIndex, false);
    }

    @Override
    public final void run() {
    }
}
