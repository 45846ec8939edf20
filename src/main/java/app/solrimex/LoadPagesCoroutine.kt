/*
 * Feeds the view model's page lists to one PageListUpdater; newer lists cancel unfinished updates.
 */
package app.solrimex

import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity
import kotlinx.coroutines.flow.collectLatest

class LoadPagesCoroutine(private val activity: SplitPDFActivity) {
    suspend fun load() {
        activity.viewModel.pagesFlow.collectLatest(PageListUpdater(activity)::emit)
    }
}
