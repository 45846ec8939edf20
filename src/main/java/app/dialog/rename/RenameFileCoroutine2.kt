/*
 * Renames the dialog's file on disk to the name typed in its edit field, keeping the same folder.
 * When the rename works, it updates the view model's list on the main thread. It then always runs
 * RenameFileCoroutine on the main dispatcher with the result.
 */
package app.dialog.rename

import androidx.appcompat.widget.AppCompatEditText
import com.brivenia.docreader.ui.dialog.RenameFileDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class RenameFileCoroutine2(
    private val dialog: RenameFileDialog
) {
    suspend fun execute() {
        val oldList = dialog.viewModel.importedFiles.value
        // Read before the rename and the list update, so it describes the list as it was before.
        val exists = oldList?.contains(dialog.filesData) ?: false

        val oldFile = File(dialog.filesData.path)
        val editText = dialog.binding.first as AppCompatEditText
        val newName = editText.text.toString()
        val newPath = oldFile.parent + "/" + newName
        val newFile = File(newPath)
        // renamed is null when renameTo returns false; the list is then left alone and the
        // follow-up gets null.
        val renamed = if (oldFile.renameTo(newFile)) newFile else null
        // The lists drop the old path and show the new name.
        if (renamed != null) withContext(Dispatchers.Main) { dialog.viewModel.updateFileInList(dialog.filesData.path, dialog.filesData.copy(title = newName, path = newPath)) }

        val dispatcher = Dispatchers.Main
        @Suppress("UNCHECKED_CAST")
        withContext(dispatcher, RenameFileCoroutine(renamed, dialog, exists, null) as suspend CoroutineScope.() -> Unit)
    }
}
