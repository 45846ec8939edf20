package app.files.handlers

import com.brivenia.docreader.ui.fragment.AllFilesFragment
import flows.collectEach
import viewmode.ViewModeStore

class CollectLayoutFlow(private val f: AllFilesFragment) {
	suspend fun collectLayout() {
		// Each value emitted rebuilds the list's layout manager.
		ViewModeStore.isGridView.collectEach { isGrid ->
			ApplyLayoutManager(f).apply(isGrid)
		}
	}
}
