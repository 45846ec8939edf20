/*
 * Returns one of the activity's view-model parts according to the call type: 0 gives the provider
 * factory, 1 gives the view-model store, and any other value gives the creation extras.
 */
package esign

import com.brivenia.editorSDK.eSignTool.ui.activity.ESignActivity

class ESignViewModelLookup(
    private val safeActivity: ESignActivity,
    private val callType: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (callType) {
            0 -> safeActivity.defaultViewModelProviderFactory
            1 -> safeActivity.viewModelStore
            else -> safeActivity.defaultViewModelCreationExtras
        }
    }
}
