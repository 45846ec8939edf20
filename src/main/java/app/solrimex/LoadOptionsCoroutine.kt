package app.solrimex

import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity
import kotlinx.coroutines.flow.collectLatest

class LoadOptionsCoroutine(private val activity: SplitPDFActivity) {
    suspend fun load() {
        // collectLatest cancels an unfinished handler when a newer file result arrives.
        activity.viewModel.selectedFileFlow.collectLatest(SplitPdfResultCoroutine(activity)::emit)
    }
}
