/*
 * Reacts to each selected file type by retitling the top bar, unless the fragment came from tools.
 * It then rebinds the files LiveData observer to that type.
 */
package app.files.handlers

import android.widget.TextView
import androidx.lifecycle.AllFilesObserver
import app.documents.FileType
import app.ui.binding.TopBarBinding
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.fragment.AllFilesFragment
import kotlinx.coroutines.flow.FlowCollector

internal class FileCountUpdater(private val fragment: AllFilesFragment) : FlowCollector<FileType> {
    override suspend fun emit(value: FileType) {
        // When opened from tools the title is left alone; otherwise it becomes the value's string
        // form, a space and the file string resource.
        if (!fragment.isFromTools) {
            ((fragment.binding.i as TopBarBinding).tvTitle as TextView).setText("$value ${fragment.getString(R.string.file)}")
        }
        // Each emitted type replaces the observer bound to the fragment's lifecycle.
        fragment.viewModel.files.removeObservers(fragment)
        fragment.viewModel.files.observe(fragment, LiveDataObserverWrapper(AllFilesObserver(2, value, fragment), 0))
    }
}
