// Stands in (tests only) for android.graphics.pdf.PdfRenderer and its Page, whose native PDFium half Robolectric
// lacks; Apache PDFBox reads and renders the pages.
package shadows;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.rendering.RenderDestination;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    private PDDocument document;
    private PDFRenderer pdfbox;
    private boolean closed;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        if (input == null) throw new NullPointerException("input cannot be null");
        this.input = input;
        // A password-protected file, which PDFBox can't open without its password, ends up here as
        // an IOException, while PdfRenderer throws SecurityException for it.
        try {
            document = Loader.loadPDF(readAll(input));
        } catch (IOException e) {
            try { input.close(); } catch (IOException | RuntimeException ignored) { }
            throw new IOException("Unable to load the document!", e);
        }
        pdfbox = new PDFRenderer(document);
    }

    /** Reads the whole file behind the descriptor from offset 0 without closing it (the renderer owns it). */
    private static byte[] readAll(ParcelFileDescriptor pfd) throws IOException {
        FileChannel ch = new FileInputStream(pfd.getFileDescriptor()).getChannel();
        ByteBuffer buf = ByteBuffer.allocate((int) ch.size());
        long pos = 0;
        while (buf.hasRemaining()) {
            int n = ch.read(buf, pos);
            if (n < 0) break;
            pos += n;
        }
        return buf.array();
    }

    @Implementation
    protected int getPageCount() {
        throwIfClosed();
        return document.getNumberOfPages();
    }

    /**
     * PdfRenderer holds one open page at a time and throws IllegalStateException when a page is
     * opened before the last one is closed; this version opens any number of pages at once.
     */
    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        throwIfClosed();
        if (index < 0 || index >= document.getNumberOfPages()) throw new IllegalArgumentException("Invalid page index");
        return Shadow.newInstance(PdfRenderer.Page.class,
                new Class<?>[] {PdfRenderer.class, int.class}, new Object[] {realRenderer, index});
    }

    /**
     * The platform's close also throws IllegalStateException while a page is still open. This
     * version closes the document and descriptor regardless, and any open page then fails on its
     * next render or close through throwIfClosed.
     */
    @Implementation
    protected void close() {
        throwIfClosed();
        try {
            document.close();
            input.close();
        } catch (IOException ignored) {
        }
        closed = true;
    }

    private void throwIfClosed() {
        if (closed) throw new IllegalStateException("Document already closed");
    }

    /** Page size in points, rotation applied. */
    int[] pageSize(int index) {
        PDPage page = document.getPage(index);
        PDRectangle box = page.getCropBox();
        int w = Math.round(box.getWidth()), h = Math.round(box.getHeight());
        int rot = ((page.getRotation() % 360) + 360) % 360;
        return (rot == 90 || rot == 270) ? new int[] {h, w} : new int[] {w, h};
    }

    /** As the platform: ARGB_8888 only, affine only, clip inside the bitmap, null transform = page scaled to the clip; drawn over the pixels. */
    void render(int index, Bitmap bitmap, Rect clip, Matrix transform, boolean forPrint) {
        if (bitmap == null) throw new NullPointerException("Destination bitmap cannot be null");
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) throw new IllegalArgumentException("Unsupported pixel format");
        if (transform != null && !transform.isAffine()) throw new IllegalArgumentException("Transform not affine");
        if (clip != null && (clip.left < 0 || clip.top < 0 || clip.right > bitmap.getWidth() || clip.bottom > bitmap.getHeight()))
            throw new IllegalArgumentException("destClip not in bounds");
        int l = clip != null ? clip.left : 0, t = clip != null ? clip.top : 0;
        int r = clip != null ? clip.right : bitmap.getWidth(), b = clip != null ? clip.bottom : bitmap.getHeight();
        int cw = r - l, ch = b - t;
        if (cw <= 0 || ch <= 0) return;
        AffineTransform at;
        if (transform == null) {
            int[] size = pageSize(index);
            at = new AffineTransform((double) cw / size[0], 0, 0, (double) ch / size[1], l, t);
        } else {
            float[] v = new float[9];
            transform.getValues(v);
            at = new AffineTransform(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], v[Matrix.MSKEW_X], v[Matrix.MSCALE_Y],
                    v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]);
        }
        BufferedImage img = new BufferedImage(cw, ch, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setBackground(new Color(0, 0, 0, 0));
            g.translate(-l, -t);
            g.transform(at);
            pdfbox.renderPageToGraphics(index, g, 1f, 1f, forPrint ? RenderDestination.PRINT : RenderDestination.VIEW);
        } catch (IOException e) {
            throw new IllegalStateException("PDFBox could not render page " + index, e);
        } finally {
            g.dispose();
        }
        int[] src = img.getRGB(0, 0, cw, ch, null, 0, cw);
        int[] dst = new int[cw * ch];
        bitmap.getPixels(dst, 0, cw, l, t, cw, ch);
        for (int i = 0; i < dst.length; i++) dst[i] = srcOver(src[i], dst[i]);
        bitmap.setPixels(dst, 0, cw, l, t, cw, ch);
    }

    /** Non-premultiplied ARGB "source over destination". */
    static int srcOver(int s, int d) {
        int sa = s >>> 24;
        if (sa == 255) return s;
        if (sa == 0) return d;
        int da = d >>> 24;
        float as = sa / 255f, ad = da / 255f * (1 - as), ao = as + ad;
        int rr = Math.round((((s >> 16) & 255) * as + ((d >> 16) & 255) * ad) / ao);
        int gg = Math.round((((s >> 8) & 255) * as + ((d >> 8) & 255) * ad) / ao);
        int bb = Math.round(((s & 255) * as + (d & 255) * ad) / ao);
        return (Math.round(ao * 255) << 24) | (rr << 16) | (gg << 8) | bb;
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer owner;
        private int index;
        private int width, height;
        private boolean closed;

        /** Replaces the private inner-class constructor Page(PdfRenderer, int). */
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.owner = Shadow.extract(renderer);
            this.index = index;
            int[] size = owner.pageSize(index);
            width = size[0];
            height = size[1];
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            throwIfClosed();
            if (renderMode != PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY && renderMode != PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
                throw new IllegalArgumentException("Unsupported render mode");
            owner.render(index, destination, destClip, transform, renderMode == PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
        }

        @Implementation
        protected void close() {
            throwIfClosed();
            closed = true;
        }

        private void throwIfClosed() {
            owner.throwIfClosed();
            if (closed) throw new IllegalStateException("Page already closed");
        }
    }
}
