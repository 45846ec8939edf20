package fragments

import androidx.navigation.fragment.findNavController
import com.brivenia.docreader.ui.fragment.AllFilesFragment

/**
 * Runs after a tool screen was started from the file picker: the picker leaves the back stack.
 */
class ToolLaunchTask(private val fragment: AllFilesFragment) {
    suspend fun run() {
        fragment.findNavController().popBackStack()
    }
}
