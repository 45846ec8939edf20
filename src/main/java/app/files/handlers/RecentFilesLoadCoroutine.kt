package app.files.handlers

import app.documents.DefaultStateFlows
import com.brivenia.docreader.ui.fragment.RecentFilesFragment
import kotlinx.coroutines.flow.collectLatest

class RecentFilesLoadCoroutine(private val f: RecentFilesFragment) {

    // Re-applies the list layout each time the layout setting emits.
    suspend operator fun invoke() {
        // collectLatest drops an unfinished layout switch when a newer value arrives.
        DefaultStateFlows.flagState.collectLatest { isGrid -> RecentFilesLayoutCoroutine(f).invoke(isGrid) }
    }
}
