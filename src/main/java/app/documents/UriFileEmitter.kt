package app.documents

import android.net.Uri
import app.files.FileUtils

/**
 * Resolves a Uri to a file and emits it on DefaultStateFlows.valueState.
 */
internal suspend fun FileManager.uriFileEmitter(uri: Uri?, fileManager1: FileManager) {
    try {
        val file = uri?.let {
            FileUtils.fileFromUri(fileManager1.context, uri)
        }

        // Nothing is emitted for a null Uri, an unresolved file, a case-sensitive
        // /Download/Secure/ path or an exception.
        if (file != null && !file.path.contains("/Download/Secure/", ignoreCase = false)) {
            DefaultStateFlows.valueState.emit(file)
        }
    } catch (_: Exception) { }
}
