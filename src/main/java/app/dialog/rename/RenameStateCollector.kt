package app.dialog.rename

import app.documents.FileViewModel
import viewmodel.Holder

class RenameStateCollector(
    private val fileViewModel: Holder
) {
    /**
     * The holder's value must be a FileViewModel, or the cast fails.
     */
    suspend fun execute() {
        (fileViewModel.value as FileViewModel).loadFiles()
    }
}
