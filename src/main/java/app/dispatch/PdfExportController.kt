package app.dispatch

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** Bitmap helpers of the PDF export. */
object PdfExportController {
    /** The drawable drawn into a bitmap of its own size. */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap = drawable.toBitmap()
}
