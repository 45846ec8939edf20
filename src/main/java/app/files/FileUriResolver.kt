/*
 * Copies fileUri's content into app storage and points the shared Ref at a file URI for the copy;
 * a failed copy throws.
 */
package app.files

import android.content.Context
import android.net.Uri
import java.io.File
import kotlin.jvm.internal.Ref

object FileUriResolver {
    fun resolve(uri: Ref.ObjectRef<Uri?>, context: Context, fileUri: Uri) {

        val path = app.files.FileUtils.copyUriToCache(context, fileUri)
       uri.element = Uri.fromFile(File(path))
         }
}
