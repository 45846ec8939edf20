/*
 * Sets up the page list, starts processing the input file and then collects the resulting page
 * bitmaps into the list.
 */
package esign

import androidx.recyclerview.widget.LinearLayoutManager
import com.brivenia.editorSDK.eSignTool.ui.activity.ESignActivity

suspend fun ESignActivity.loadPages() {
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    viewModel.value.processSignatures(inputFile)
    // Collection suspends this coroutine for as long as the flow keeps emitting.
    viewModel.value.pendingBitmaps.collect(ESignFlowCollector(collectorType = 0, safeActivity = this))
}
