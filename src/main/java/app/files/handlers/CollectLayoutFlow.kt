/*
 * Collects the shared grid flag and rebuilds the file list layout for every value the flow emits.
 */
package app.files.handlers

import com.brivenia.docreader.ui.fragment.AllFilesFragment
import app.documents.DefaultStateFlows

class CollectLayoutFlow(private val f: AllFilesFragment) {
	suspend fun collectLayout() {
		DefaultStateFlows.flagState.collect { isGrid ->
			ApplyLayoutManager(f).apply(isGrid)
		}
	}
}
