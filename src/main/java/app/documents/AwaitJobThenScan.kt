package app.documents

import android.net.Uri
import kotlinx.coroutines.launch

internal suspend fun FileManager.awaitJobThenScan(fileManager: FileManager, uri: Uri) {
    // The new scan joins the previous one first, so it starts only after that job ends.
    val previousJob = fileManager.scanJob
    fileManager.scanJob = fileManager.scope.launch {
        previousJob?.join()
        fileManager.uriFileEmitter(uri, fileManager)
    }
}
