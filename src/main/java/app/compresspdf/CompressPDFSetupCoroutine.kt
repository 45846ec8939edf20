/*
 * Sets up a vertical list, starts the background file work on the view model's scope, then
 * collects item updates into the activity.
 */
package app.compresspdf

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing2.MultiEventCollector
import com.brivenia.editorSDK.compressPDFTool.CompressPDFActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompressPDFSetupCoroutine(val activity: CompressPDFActivity) {
    suspend fun invokeSuspend() {
        (activity.binding.g as RecyclerView).layoutManager = LinearLayoutManager(activity, 1, false)

        val viewModel = activity.viewModel()
        val file = activity.inputFile

        // Launched before collect because collecting a StateFlow never returns; viewModelScope
        // keeps the IO work alive beyond this coroutine until the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = FileScaleContinuation(file, viewModel, null) as suspend CoroutineScope.() -> Unit)

        activity.viewModel().itemsState.collect(
            MultiEventCollector(activity, 11)
        )
    }
}
