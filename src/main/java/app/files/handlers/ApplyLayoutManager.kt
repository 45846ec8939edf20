/*
 * Switches the file list RecyclerView between a two-column grid and a single-column list, building
 * a new layout manager on each call and then reattaching the fragment's files adapter.
 */
package app.files.handlers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivenia.docreader.ui.fragment.AllFilesFragment

class ApplyLayoutManager(private val f: AllFilesFragment) {
	fun apply(isGrid: Boolean) {
		val b = f.binding
		(b.g as RecyclerView).layoutManager = if (isGrid) { GridLayoutManager(f.context, 2) } else { LinearLayoutManager(f.context) }
		(b.g as RecyclerView).adapter = f.filesAdapter
	}
}
