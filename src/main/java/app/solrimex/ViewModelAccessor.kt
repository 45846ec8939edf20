/*
 * Each call returns the activity's view model source for type: 0 the default factory, 1 the store,
 * otherwise creation extras.
 */
package app.solrimex

import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity

class ViewModelAccessor(private val activity: SplitPDFActivity, private val type: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
