package app.solrimex

import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity
import kotlinx.coroutines.flow.collectLatest

class LoadOptionsCoroutine(private val activity: SplitPDFActivity) {
    suspend fun load() {
        // collectLatest cancels an unfinished handler when a newer file result arrives.
        @Suppress("UNCHECKED_CAST")
        activity.viewModel.splitResultFlow.collectLatest(SplitPdfResultCoroutine(activity, null) as suspend (Any?) -> Unit)
    }
}

/** A Result's content as Java reads it: the value, or the failure's exception. */
fun resultValue(result: Any?): Any? = (result as Result<*>).let { it.exceptionOrNull() ?: it.getOrNull() }
