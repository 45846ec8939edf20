// Stands in (tests only) for the native Skia SkPDF half of android.graphics.pdf.PdfDocument, which Robolectric
// lacks: pages are recorded as Pictures and Apache PDFBox writes each as one lossless image (raster, not vector).
package shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import java.awt.image.BufferedImage;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    static final int SCALE = 2; // pixels per point
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    @RealObject private PdfDocument realDocument;
    private final List<Recorded> finished = new ArrayList<>();
    private Recorded current;

    private static final class Recorded {
        final PdfDocument.PageInfo info;
        final Picture picture = new Picture();

        Recorded(PdfDocument.PageInfo info) {
            this.info = info;
        }
    }

    @Implementation
    protected long nativeCreateDocument() {
        return NEXT_HANDLE.getAndIncrement(); // non-zero: the Java side treats 0 as "document is closed!"
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        long handle = ReflectionHelpers.getField(realDocument, "mNativeDocument");
        if (handle == 0) throw new IllegalStateException("document is closed!");
        if (ReflectionHelpers.getField(realDocument, "mCurrentPage") != null)
            throw new IllegalStateException("Previous page not finished!");
        if (pageInfo == null) throw new IllegalArgumentException("page cannot be null");
        current = new Recorded(pageInfo);
        Canvas canvas = current.picture.beginRecording(pageInfo.getPageWidth(), pageInfo.getPageHeight());
        Rect content = pageInfo.getContentRect();
        canvas.clipRect(content);
        canvas.translate(content.left, content.top);
        PdfDocument.Page page = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        ReflectionHelpers.setField(realDocument, "mCurrentPage", page);
        return page;
    }

    @Implementation
    protected void nativeFinishPage(long handle) {
        current.picture.endRecording();
        finished.add(current);
        current = null;
    }

    /**
     * The handle and the chunk arguments go unused. The platform passes chunk as a buffer through
     * which the native SkPDF output is copied into the stream, while here PDFBox writes the stream
     * itself and each page becomes one full-page image.
     */
    @Implementation
    protected void nativeWriteTo(long handle, OutputStream out, byte[] chunk) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            for (Recorded r : finished) {
                int w = r.info.getPageWidth(), h = r.info.getPageHeight();
                PDPage page = new PDPage(new PDRectangle(w, h));
                pdf.addPage(page);
                // At SCALE 2, a 595x842-point page becomes a 1190x1684 bitmap that is drawn into
                // 595x842 points, or 144 pixels per inch. Drawing is flattened at that resolution
                // and text can't be selected, unlike SkPDF output.
                Bitmap bmp = Bitmap.createBitmap(w * SCALE, h * SCALE, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bmp);
                c.scale(SCALE, SCALE);
                c.drawPicture(r.picture);
                int[] px = new int[bmp.getWidth() * bmp.getHeight()];
                bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
                BufferedImage img = new BufferedImage(bmp.getWidth(), bmp.getHeight(), BufferedImage.TYPE_INT_ARGB);
                img.setRGB(0, 0, bmp.getWidth(), bmp.getHeight(), px, 0, bmp.getWidth());
                PDImageXObject image = LosslessFactory.createFromImage(pdf, img);
                try (PDPageContentStream cs = new PDPageContentStream(pdf, page)) {
                    cs.drawImage(image, 0, 0, w, h);
                }
            }
            pdf.save(new FilterOutputStream(out) { // the caller owns (and closes) the stream
                @Override public void write(byte[] b, int off, int len) throws IOException { out.write(b, off, len); }
                @Override public void close() throws IOException { out.flush(); }
            });
        }
    }

    @Implementation
    protected void nativeClose(long handle) {
        finished.clear();
        current = null;
    }
}
