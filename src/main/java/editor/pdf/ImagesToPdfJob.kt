/*
 * Builds a PDF with one page per image in the view model's list and writes it to the public
 * Documents folder as the given name plus .pdf. If any image fails to decode, the whole job
 * returns null, and a write error does the same. The document is closed on each of these paths.
 */
package editor.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImagesToPdfJob(
    private val batch: ImageToPdfViewModel,
    private val fileName: String,
    private val context: Context,
) {
    fun execute(): File? {
        val pdfDocument = PdfDocument()
        var sequence = 0

        for (uri in batch.images) {
            // Page numbers start at 1, so the first image gets page 1.
            sequence++
            val imageUri = uri as Uri
            val bitmap: Bitmap? = try {
                // API 28 and up decode through ImageDecoder with the software allocator listener,
                // and older versions use the MediaStore helper.
                if (Build.VERSION.SDK_INT >= 28) {
                    val source = ImageDecoder.createSource(context.getContentResolver(), imageUri)
                    ImageDecoder.decodeBitmap(source, ImageHeaderDecodedListener())
                } else {
                    MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri)
                }
            } catch (error: Exception) {
                error.printStackTrace()
                null
            }

            if (bitmap == null) {
                pdfDocument.close()
                return null
            }

            // Page size equals the bitmap's pixel size, so a 1080x1920 image gives a 1080x1920
            // page, and the bitmap is drawn at the origin to fill it.
            val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, sequence)
                .create()
            val page = pdfDocument.startPage(pageInfo)
            page.canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
            pdfDocument.finishPage(page)
        }

        val outputFile = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
            "$fileName.pdf",
        )

        return try {
            FileOutputStream(outputFile).use { output ->
                pdfDocument.writeTo(output)
            }
            outputFile
        } catch (error: IOException) {
            error.printStackTrace()
            null
        } finally {
            pdfDocument.close()
        }
    }
}
