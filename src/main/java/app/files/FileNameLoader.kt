/*
 * Runs FileUtils.fileNameFromUri on the caller's dispatcher, then returns fileNameBlock applied to
 * that result on Dispatchers.IO.
 */
package app.files

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileNameLoader  {
    suspend fun loadFileName(context: Context, uri: Uri)  = app.files.FileUtils.fileNameFromUri(context, uri)
        .let {
            withContext(Dispatchers.IO) { it.fileNameBlock(uri, context) }

        }
}
