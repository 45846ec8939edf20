/*
 * Resolves the lazy value as a FileViewModel and reloads its files.
 */
package app.dialog.rename

import app.documents.FileViewModel

class RenameStateCollector(
    private val fileViewModel: Lazy<*>
) {
    suspend fun execute() {
        (fileViewModel.value as FileViewModel).loadFiles()
    }
}
