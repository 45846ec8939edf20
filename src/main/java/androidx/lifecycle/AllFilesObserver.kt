/*
 * Refreshes the all-files list whenever the observed file list changes: filters it to one
 * FileType, hands the result to the fragment's adapter and toggles the empty view.
 */
package androidx.lifecycle

import android.view.View
import app.animation.WrappedHolder
import app.documents.FileType
import app.documents.FilesData
import app.files.FileUtils
import com.brivenia.docreader.ui.fragment.AllFilesFragment

/** The all-files list's observer (kind 2): shows the scanned files of [type], or the empty state. */
class AllFilesObserver(private val kind: Int, private val type: FileType, private val fragment: AllFilesFragment) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(files: Any?): Any? {
        // A null list counts as empty, which shows the empty view.
        val shown = FileUtils.filterByType(ArrayList(files as List<FilesData>? ?: emptyList()), type)
        fragment.filesAdapter.data = shown
        fragment.filesAdapter.notifyDataSetChanged()
        ((fragment.binding.f as WrappedHolder).wrapped as View).visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        return Unit
    }
}
