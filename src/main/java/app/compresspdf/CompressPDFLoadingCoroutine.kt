/*
 * Feeds every value of the view model's result state, starting with its initial null, to a
 * ConstraintsCollector holding the dialog and activity.
 */
package app.compresspdf

import app.flow.ConstraintsCollector
import com.brivenia.editorSDK.LoadingDialog
import com.brivenia.editorSDK.compressPDFTool.CompressPDFActivity

class CompressPDFLoadingCoroutine(
    val activity: CompressPDFActivity,
    val dialog: LoadingDialog
) {
    suspend fun invokeSuspend() {
        activity.viewModel().resultState.collect(
            ConstraintsCollector(12, dialog, activity)
        )
    }
}
