/*
 * Performs one of three annotation jobs chosen by mode: mode 0 places an image centred on a point,
 * mode 1 creates an annotation whose appearance is a PNG made from a Bitmap, and mode 2 changes
 * the font and size of an existing annotation. The Object fields are shared across modes: target
 * is a MuPDFDoc or a DocumentViewPdf, data is a PointF, Bitmap or AnnotationHolder, and extra is
 * an Image, RectF or font name. pageIndex doubles as the font size in mode 2. Only in mode 2 does
 * run act, forcing the document view to lay out again.
 */
package com.artifex.solib;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcelable;

import com.artifex.mupdf.fitz.ColorParams;
import com.artifex.mupdf.fitz.DefaultAppearance;
import com.artifex.mupdf.fitz.DisplayList;
import com.artifex.mupdf.fitz.DisplayListDevice;
import com.artifex.mupdf.fitz.Image;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFPage;
import com.artifex.mupdf.fitz.Point;
import com.artifex.mupdf.fitz.Rect;
import com.artifex.sonui.editor.DocumentViewPdf;

import java.io.ByteArrayOutputStream;

public final class StampAnnotTask extends PageTask {
    public final int mode;
    public final Object target;
    public final int pageIndex;
    public final Object data;
    public final Object extra;

    // add stamp annotation with image
    public StampAnnotTask(final MuPDFDoc doc, final int pageIndex, final Parcelable parcelable, final Object object, final int mode7) {
        // The Parcelable is the PointF for mode 0 or the Bitmap for mode 1, and object is the
        // Image or RectF used with it.
        this.mode = mode7;
        this.target = doc;
        this.pageIndex = pageIndex;
        this.data = parcelable;
        this.extra = object;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            // Mode 2 falls to default: the font name in extra and the size in pageIndex replace
            // the default appearance, while the colour is read first and kept.
            default: {
                final AnnotationHolder annotationHolder = (AnnotationHolder) this.data;
                final DefaultAppearance defaultAppearance = annotationHolder.annotation.getDefaultAppearance();
                final PDFAnnotation annotation = annotationHolder.annotation;
                final float size = this.pageIndex;
                annotation.setDefaultAppearance((String) this.extra, size,
                        defaultAppearance.color);
                annotationHolder.update();
            }
            break;
            case 1: {
                final int pageIndex = this.pageIndex;
                final MuPDFDoc doc = (MuPDFDoc) this.target;
                final PDFDocument openupd = (PDFDocument) doc.document;
                openupd.beginOperation("createStampAnnotation");
                try {
                    // Any exception while creating the annotation or compressing the bitmap is
                    // caught. The operation is still ended, the page refreshed and modified set.
                    final PDFAnnotation createAnnotation = ((PDFPage) ((PageItem) doc.getPage(pageIndex, null)).page).createAnnotation(13);
                    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The bitmap is encoded as PNG at quality 100 in memory, and those bytes
                    // become the fitz Image used as the appearance. If compress returns false, no
                    // appearance or rect is set.
                    if (((Bitmap) this.data).compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)) {
                        final byte[] byteArray = byteArrayOutputStream.toByteArray();
                        createAnnotation.setAppearance(new Image(byteArray));
                        createAnnotation.setIcon("");
                        final RectF rectF = (RectF) this.extra;
                        createAnnotation.setRect(new Rect(rectF.left, rectF.top, rectF.right, rectF.bottom));
                        createAnnotation.update();
                    }
                } catch (Exception ex) {
                }
                openupd.endOperation();
                doc.updatePage(pageIndex, false);
                doc.modified = true;
            }
            break;
            case 0: {
                final MuPDFDoc doc2 = (MuPDFDoc) this.target;
                PDFDocument openupd2 = null;
                try {
                    openupd2 = (PDFDocument) doc2.document;
                } catch (Exception e) {
                }
                openupd2.beginOperation("createStampAt");
                final int pageIndex2 = this.pageIndex;
                final PageItem page2 = (PageItem) doc2.pages.get(pageIndex2);
                page2.doc.prepareEdit();
                PDFPage openupp2 = null;
                try {
                    openupp2 = (PDFPage) page2.page;
                } catch (Exception e) {
                }
                if (openupp2 != null) {
                    final PDFAnnotation createAnnotation2 = openupp2.createAnnotation(13);
                    final Rect bounds = createAnnotation2.getBounds();
                    final float originX = bounds.x0;
                    final float originY = bounds.y0;
                    bounds.x0 -= originX;
                    bounds.x1 -= originX;
                    bounds.y0 -= originY;
                    bounds.y1 -= originY;
                    final Image image = (Image) this.extra;
                    // The height is set from the shifted default width and the image aspect ratio,
                    // and then both sides are scaled so the height becomes n. For example, a width
                    // of 20 with a 200x100 image gives a height of 10; on a 792-high page n is
                    // 39.6, so the stamp becomes 79.2 by 39.6.
                    final float imageHeight = (bounds.x1 - bounds.x0) * image.getHeight() / image.getWidth();
                    bounds.y1 = bounds.y0 + imageHeight;
                    final Rect bounds2 = page2.page.getBounds();
                    // scale the stamp to 5% of the page height, keeping the image's aspect ratio
                    final float n = (bounds2.y1 - bounds2.y0) * 0.05f;
                    final float y0 = bounds.y0;
                    bounds.y1 = (bounds.y1 - y0) * n / imageHeight + y0;
                    final float x0 = bounds.x0;
                    bounds.x1 = (bounds.x1 - x0) * n / imageHeight + x0;
                    // The image is recorded into a display list sized to the stamp. Read from the
                    // last matrix step to the first, the steps shift the unit square by -0.5,
                    // stretch it by n2 and n3, then move it by half the size, so the image fills
                    // 0..n2 by 0..n3.
                    final DisplayList list = new DisplayList(bounds);
                    final DisplayListDevice displayListDevice = new DisplayListDevice(list);
                    final Point point = new Point(((PointF) this.data).x, ((PointF) this.data).y);
                    final float n2 = bounds.x1 - bounds.x0;
                    final float n3 = bounds.y1 - bounds.y0;
                    final Matrix identity = Matrix.Identity();
                    identity.translate(n2 / 2.0f, n3 / 2.0f);
                    identity.scale(n2, n3);
                    identity.translate(-0.5f, -0.5f);
                    displayListDevice.fillImage(image, identity, 1.0f, ColorParams.pack(ColorParams.RenderingIntent.RELATIVE_COLORIMETRIC, true, false, false));
                    displayListDevice.close();
                    // The rectangle is centred on the requested point with the stamp's size and
                    // passed through page2.adjustRect before it is set on the annotation.
                    final Rect rect = new Rect(point.x - n2 / 2.0f, point.y - n3 / 2.0f, point.x + n2 / 2.0f, point.y + n3 / 2.0f);
                    page2.adjustRect(rect);
                    createAnnotation2.setRect(rect);
                    createAnnotation2.setAppearance(list);
                    createAnnotation2.setIcon("");
                    createAnnotation2.update();
                    page2.doc.modified = true;
                }
                openupd2.endOperation();
                doc2.updatePage(pageIndex2, false);
            }
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                final int lineEnding = DocumentViewPdf.LINE_ENDING_NONE;
                final DocumentViewPdf documentViewPdf = (DocumentViewPdf) target;
                documentViewPdf.getDocViewPdf().getDocView().forceLayout();
            }
            break;
            case 0:
            case 1:
                break;
        }
    }


    public StampAnnotTask(DocumentViewPdf documentViewPdf, AnnotationHolder annotationHolder, String font, int size) {
        this.mode = 2;
        this.target = documentViewPdf;
        this.data = annotationHolder;
        this.extra = font;
        this.pageIndex = size;
    }

}
