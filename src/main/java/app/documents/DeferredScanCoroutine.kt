/*
 * Calls loadFiles on the fileActions argument rather than on the receiver.
 */
package app.documents

internal suspend fun FileActions.deferredScanCoroutine(fileActions: FileActions) {
    fileActions.loadFiles()
}
