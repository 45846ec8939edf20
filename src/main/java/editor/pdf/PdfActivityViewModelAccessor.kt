/*
 * Hands back the activity's default view model factory for index 0, its view model store for 1,
 * and its default creation extras otherwise.
 */
package editor.pdf

import com.brivenia.editorSDK.imageToPDFTool.ActivityImageToPDF

class PdfActivityViewModelAccessor(
    private val activity: ActivityImageToPDF,
    private val switchIndex: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (switchIndex) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
