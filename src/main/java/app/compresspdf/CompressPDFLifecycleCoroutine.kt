/*
 * Runs the result collection only while the activity is at least STARTED: repeatOnLifecycle
 * restarts it on each start, cancels it on stop and suspends until the lifecycle is destroyed.
 */
package app.compresspdf

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivenia.editorSDK.LoadingDialog
import com.brivenia.editorSDK.compressPDFTool.CompressPDFActivity

class CompressPDFLifecycleCoroutine(
    val activity: CompressPDFActivity,
    val dialog: LoadingDialog
) {
    suspend fun invokeSuspend() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CompressPDFLoadingCoroutine(activity, dialog).invokeSuspend()
        }
    }
}
