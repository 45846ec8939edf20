/*
 * Keeps the app's signature images and turns bitmaps into PDFs. Signature PNGs in the external
 * cache's signBitmap folder are decoded into the signs flow on creation and on each later
 * loadSignBitmaps call, which SignBitmapSaver makes after writing a file. Pages of a chosen file
 * are rendered into pendingBitmaps, and savePdf writes a list of bitmaps out as a multi-page PDF
 * on the IO dispatcher.
 */
package app.signing

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import android.graphics.pdf.PdfDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pdf.PageLoader
import java.io.File

class SignViewModel(application: Application) : AndroidViewModel(application) {

    val bitmap : MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    val signs : MutableStateFlow<List<Bitmap>> = MutableStateFlow(listOf())

    /**
     * Refers to the same mutable flow as signs, not a read-only view or a copy.
     */
    val signsFlow = signs
    val pendingBitmaps : MutableStateFlow<ArrayList<Bitmap>> = MutableStateFlow(arrayListOf())

    init {
        //load sign bitmap
        loadSignBitmaps()
    }

    fun loadSignBitmaps() {
        // Files that fail to decode are skipped, and a missing folder or a null listing yields an
        // empty list, so signs always receives a list.
        viewModelScope.launch {
            val context = getApplication<Application>().applicationContext

            val loaded = ArrayList<Bitmap>()
            val locationCacheAppDir = File(context.externalCacheDir, "signBitmap")

            val bitmaps: List<Bitmap>
            if (!locationCacheAppDir.exists()) {
                bitmaps = emptyList()
            } else {
                val files = locationCacheAppDir.listFiles()
                if (files != null){
                    for (file in files) {
                        val decoded: Bitmap? = BitmapFactory.decodeFile(file.absolutePath)
                        if (decoded != null) loaded.add(decoded)
                    }
                }
                bitmaps = loaded.toList()
            }

            signs.value = bitmaps
        }
    }

    /** Renders the pages of [file] into pendingBitmaps. */
    suspend fun processSignatures(file: File) {
        pendingBitmaps.value = withContext(Dispatchers.IO) { PageLoader.loadPages(file, 1f) }
    }

    /** Writes one page per bitmap into [outputFile], then tells [callback] the file (null on failure). */
    fun savePdf(pages: List<Bitmap>, outputFile: File, callback: (File?) -> Unit) {
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) {
                try {
                    val document = PdfDocument()
                    try {
                        pages.forEachIndexed { index, bitmap ->
                            val page = document.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index + 1).create())
                            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
                            document.finishPage(page)
                        }
                        outputFile.outputStream().use { document.writeTo(it) }
                    } finally {
                        // The document is closed in finally even when writing throws, and any
                        // Exception turns the result into null.
                        document.close()
                    }
                    outputFile
                } catch (e: Exception) {
                    null
                }
            }
            // The callback runs back on the scope's own dispatcher after the IO work has finished.
            callback(saved)
        }
    }
}
