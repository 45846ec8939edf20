/*
 * Converts the activity's images to a PDF on the IO dispatcher, then passes the file or null to
 * the result job on the main thread.
 */
package editor.pdf

import com.brivenia.editorSDK.LoadingDialog
import com.brivenia.editorSDK.imageToPDFTool.ActivityImageToPDF
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class PdfConversionJob(
    private val activity: ActivityImageToPDF,
    private val loadingDialog: LoadingDialog,
) {
    suspend fun execute() {
        val viewModel = activity.viewModel
        // The name is the current time in epoch milliseconds, with .pdf added when the file is
        // written.
        val fileName = System.currentTimeMillis().toString()

        val outputFile: File? = withContext(Dispatchers.IO) {
            ImagesToPdfJob(viewModel, fileName, activity).execute()
        }

        withContext(Dispatchers.Main) {
            PdfConversionResultJob(loadingDialog, outputFile, activity).execute()
        }
    }
}
