/*
 * Sends the share upload on the IO dispatcher and posts the wrapped outcome to shareLinkResult.
 */
package app.share

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadShareLinkJob(
    private val viewModel: ShareViewModel,
    private val params: UploadFileForShareRequest,
) {
    suspend operator fun invoke() {
        val shareLinkResult = viewModel.shareLinkResult
        val uploadService = viewModel.uploadService.value
        val result = withContext(Dispatchers.IO) {
            SafeFetchLambda {
                SendShareRequestLambda(viewModel, params)()
            }.invoke()
        }
        // Runs after withContext returns to the caller's dispatcher, so this LiveData value must
        // be set from a main-thread caller.
        shareLinkResult.value = result
    }
}
