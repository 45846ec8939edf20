/*
 * Routes every non-null signature bitmap from the view model to the activity's selected signature.
 */
package esign

import com.brivenia.editorSDK.eSignTool.ui.activity.ESignActivity
import kotlinx.coroutines.flow.filterNotNull

suspend fun ESignActivity.observeSignatures() {
    viewModel.value.bitmap.filterNotNull().collect(ESignFlowCollector(collectorType = 1, safeActivity = this@observeSignatures))
}
