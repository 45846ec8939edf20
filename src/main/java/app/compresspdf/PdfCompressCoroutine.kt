/*
 * Compresses a PDF by rasterising each page, re-encoding it as JPEG at the view model's
 * compression level and drawing the decoded image into a new PDF with the same page sizes. The
 * outcome, either the written output file or the exception that stopped the run, is published to
 * resultState, which other code collects.
 */
package app.compresspdf

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import storage.OutputFiles

class PdfCompressCoroutine(
    val file: File,
    val viewModel: CompressPDFViewModel
) {
    suspend fun invokeSuspend() {
        val resultState = viewModel.resultState

        try {
            // Any exception from here on, including I/O and rendering errors, ends in the catch
            // below and is published as a failure instead of propagating.
            val outputDir = OutputFiles.createFor(file)

            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    val document = PdfDocument()
                    try {

                    for (index in 0 until renderer.pageCount) {
                        val page = renderer.openPage(index)
                        
                        // Render page to bitmap
                        val sourceBitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                        page.render(sourceBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)

                        // Create white background canvas
                        val compositeBitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                        // Page bitmaps start transparent and JPEG has no alpha channel, so
                        // painting white first keeps unrendered areas white rather than leaving
                        // their colour to the encoder.
                        val canvas = Canvas(compositeBitmap).apply {
                            drawColor(Color.WHITE)
                            drawBitmap(sourceBitmap, 0f, 0f, null)
                        }

                        // Compress to JPEG
                        val outputStream = ByteArrayOutputStream()
                        compositeBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            viewModel.compressionLevel,
                            outputStream
                        )

                        // Add compressed page to PDF
                        val compressedBitmap = BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, outputStream.size())
                        
                        // Each output page copies the source page size and gets page number index
                        // + 1, so the first page is 1.
                        document.startPage(
                            PdfDocument.PageInfo.Builder(page.width, page.height, index + 1).create()
                        ).also { pageInfo ->
                            pageInfo.canvas.drawBitmap(compressedBitmap, 0f, 0f, null)
                            document.finishPage(pageInfo)
                        }

                        outputStream.close()
                        // PdfRenderer allows only one open page at a time, so the page is closed
                        // before the next openPage.
                        page.close()
                    }

                    FileOutputStream(outputDir).use { outputStream ->
                        document.writeTo(outputStream)
                    }
                    } finally {
                        // The document is closed whether or not writing succeeded; success is
                        // reported only after the file was written and closed.
                        document.close()
                    }
                    resultState.value = Result.success(outputDir)
                }
            }
        } catch (e: Exception) {
            Log.e("CompressPDFViewModel", "Compression failed", e)
            resultState.value = Result.failure(e)
        }
    }
}
