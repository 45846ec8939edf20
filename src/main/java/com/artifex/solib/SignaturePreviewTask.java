/*
 * Renders a preview of a widget's signature appearance into a Bitmap sized to the given bounds,
 * then shows it in an ImageView. execute builds the appearance as a pixmap with
 * PDFWidget.previewSignature, wraps it as an Image and draws it into the bitmap through an Android
 * draw device. run then hands that bitmap to the view's b field.
 */
package com.artifex.solib;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.widget.ImageView;

import com.artifex.mupdf.fitz.ColorParams;
import com.artifex.mupdf.fitz.Image;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.NativeDevice;
import com.artifex.mupdf.fitz.PDFWidget;
import com.artifex.mupdf.fitz.PKCS7Signer;
import com.artifex.mupdf.fitz.Pixmap;
import com.artifex.mupdf.fitz.android.AndroidDrawDevice;
import com.artifex.sonui.editor.f0_2;

public final class SignaturePreviewTask extends PageTask {
    public final Rect bounds;
    public final SignatureInfo signInfo;
    public final MuPDFWidget widget;
    public final PKCS7Signer signer;
    /**
     * Allocated by execute and read by run; null until execute has created it.
     */
    public Bitmap preview;
    public final f0_2 view;

    public SignaturePreviewTask(final MuPDFWidget widget, final SignatureInfo info, final Rect bounds, final PKCS7Signer signer, final f0_2 cb) {
        this.widget = widget;
        this.signInfo = info;
        this.bounds = bounds;
        this.signer = signer;
        this.view = cb;
    }

    @Override
    public final void execute() {
        final MuPDFWidget widget = this.widget;
        final Rect bounds = this.bounds;
        final Image image = MuPDFWidget.getSignatureImage(signInfo);
        final int appeareanceOption = MuPDFWidget.getAppearanceFlags(signInfo);

        final Pixmap pix = PDFWidget.previewSignature(bounds.width(), bounds.height(), widget.pdfWidget.getLanguage(), signer, appeareanceOption, image, signInfo.reason,
                signInfo.location);

        final Image imp = new Image(pix);

        preview = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);

        final int imgNoBlendOverprintColorParms = ColorParams.pack(ColorParams.RenderingIntent.RELATIVE_COLORIMETRIC, true, false, false);
        final float bitmapWidth = bounds.width(), bitmapHeight = bounds.height();
        // Maps the image's unit square onto the whole bitmap, with the calls applied to a point in
        // reverse order. For 200 by 100 bounds, corner (1, 1) moves to (0.5, 0.5), scales to (100,
        // 50) and shifts to (200, 100), while (0, 0) lands on (0, 0).
        final Matrix m = Matrix.Identity();
        m.translate(bitmapWidth / 2, bitmapHeight / 2);
        m.scale(bitmapWidth, bitmapHeight);
        m.translate(-0.5f, -0.5f);

        NativeDevice dev = null;
        try {
            dev = new AndroidDrawDevice(preview, 0, 0, 0, 0, preview.getWidth(), preview.getHeight());
            dev.fillImage(imp, m, 1, imgNoBlendOverprintColorParms);
            dev.close();
        } catch (final Exception x) {
            // The error is only logged and the bitmap stays as allocated; the finally block still
            // destroys the device, whether or not close ran.
            android.util.Log.e("MuPDFWidget", "exception in renderAppearance: " + x.getMessage());
        } finally {
            if (dev != null) {
                dev.destroy();
            }
        }
    }

    @Override
    public final void run() {
        // A null view leaves the preview unused.
        if (this.view != null) {
            ((ImageView) this.view.b).setImageBitmap(preview);
        }
    }
}
