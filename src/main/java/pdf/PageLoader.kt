/*
 * Renders every page of a PDF file into a white-backed bitmap through the platform PdfRenderer and
 * returns the list in page order.
 */
package pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

/** Renders the pages of a PDF into bitmaps. */
object PageLoader {
    /** One white-backed bitmap per page, [scale] pixels per point. */
    @JvmStatic
    fun loadPages(file: File, scale: Float): ArrayList<Bitmap> {
        val pages = ArrayList<Bitmap>()
        // The nested use blocks close the page, then the renderer, then the descriptor, even when
        // rendering throws.
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                for (index in 0 until renderer.pageCount) {
                    // PdfRenderer allows only one open page at a time, so each page must close
                    // before the next one opens.
                    renderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap((page.width * scale).toInt(), (page.height * scale).toInt(), Bitmap.Config.ARGB_8888)
                        // Rendering does not paint a background, so unpainted areas would stay
                        // transparent without this fill.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        pages.add(bitmap)
                    }
                }
            }
        }
        // A zero-page PDF gives an empty list. Every page bitmap is held in memory at once.
        return pages
    }
}
