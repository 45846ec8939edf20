package app.solrimex

import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileOutputStream

/**
 * excluded holds zero-based indices of source pages to leave out of the target.
 */
class PdfExportCoroutine(
    private val source: File,
    private val viewModel: SplitPdfViewModel,
    private val target: File,
    private val excluded: ArrayList<Int>,
) {
    suspend fun export() {
        try {
            ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    val document = PdfDocument()
                    try {
                    // Output page numbers stay contiguous from 1; five pages excluding [1, 3]
                    // write source pages 0, 2, 4 as 1, 2, 3.
                    var pageNumber = 1
                    for (index in 0 until renderer.pageCount) {
                        if (!excluded.contains(index)) {
                            val page = renderer.openPage(index)
                            val info =
                                PdfDocument.PageInfo.Builder(page.width, page.height, pageNumber++)
                                    .create()
                            val newPage = document.startPage(info)
                            // One ARGB_8888 bitmap per kept page at its point size; 612 by 792
                            // takes 1,938,816 bytes.
                            val bitmap =
                                Bitmap.createBitmap(
                                    page.width,
                                    page.height,
                                    Bitmap.Config.ARGB_8888,
                                )
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
                            newPage.canvas.drawBitmap(bitmap, 0f, 0f, null)
                            document.finishPage(newPage)
                            page.close()
                        }
                    }
                    FileOutputStream(target).use { document.writeTo(it) }
                    } finally {
                        document.close()
                    }
                }
            }
            viewModel.splitResult.emit(Result.success(target))
        } catch (t: Throwable) {
            viewModel.splitResult.emit(Result.failure(t))
        }
    }
}
