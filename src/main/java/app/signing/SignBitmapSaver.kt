/*
 * Publishes a signature bitmap to the view model, writes it as a PNG named by the current
 * millisecond time under the external cache's signBitmap folder, then makes the view model reload
 * all saved signatures.
 */
package app.signing

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream

class SignBitmapSaver(
    private val viewModel: SignViewModel,
    private val bitmap: Bitmap,
    private val context: FragmentActivity
) {
    suspend fun save() {
        viewModel.bitmap.emit(bitmap)
        val currentTimeMillis = System.currentTimeMillis().toString()
        val cacheAppDir = File(context.externalCacheDir, "signBitmap")
        if (!cacheAppDir.exists()) cacheAppDir.mkdir()

        val file = File(cacheAppDir, "$currentTimeMillis.png")
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        viewModel.loadSignBitmaps()
    }
}
