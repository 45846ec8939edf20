package app.documents

import android.net.Uri
import kotlinx.coroutines.launch

internal suspend fun FileManager.awaitJobThenScan(fileManager: FileManager, uri: Uri) {
    // Joining first means the new emit starts only after the previous job ends.
    val previousJob = fileManager.scanJob
    fileManager.scanJob = fileManager.scope.launch {
        previousJob?.join()
        fileManager.uriFileEmitter(uri, fileManager)
    }
    previousJob?.join()
}
