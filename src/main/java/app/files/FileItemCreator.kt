/*
 * Turns the file URI held in a shared Ref into a FilesData record saved through the view model.
 * The record uses the file's name, path, MIME category, size and modification time.
 * FileUriResolver.resolve fills that Ref with such a file URI.
 */
package app.files

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import app.documents.FileViewModel
import app.documents.FilesData
import java.io.File
import kotlin.jvm.internal.Ref

object FileItemCreator {
    /**
     * Nothing is saved when the Ref holds null or the view model is null. toFile throws for a URI
     * that isn't a file URI, and any exception is swallowed.
     */
    suspend fun createItem(uri: Ref.ObjectRef<Uri?>, context: Context, viewModelActivity: FileViewModel?) = try {
        uri.element?.let {
                    val file = it.toFile()
            viewModelActivity?.saveFile(data = FilesData(
                fileName = file.name,
                filePath = file.path,
                fileType = FileUtils.categoryOf(FileUtils.getMimeType(context, Uri.fromFile(File(file.path)))).name,
                fileSize = file.length().toDouble(),
                modifiedAt = file.lastModified(),
                isPinned = false,
                isFromInsideApp = true
            ))
                }
    } catch (e: Exception) {}
}
