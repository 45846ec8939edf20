package app.documents

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves deferredScanCoroutine onto the IO dispatcher, so loadFiles runs off the caller's thread.
 */
internal suspend fun FileActions.scanInBackground(fileActions: FileActions) {
    withContext(Dispatchers.IO) {
        fileActions.deferredScanCoroutine(fileActions)
    }
}
