/*
 * Finishes an image-to-PDF conversion on the UI. It dismisses the loading dialog first, whatever
 * the outcome. On success it logs an event and opens a success dialog holding the file path. On
 * failure it logs a failure event and shows a short toast.
 */
package editor.pdf

import android.widget.Toast
import app.analytics.AnalyticsHelper
import ea.ItemSelectHandler as TaggedHandler
import com.brivenia.editorSDK.ConversionSuccessDialog
import com.brivenia.editorSDK.LoadingDialog
import com.brivenia.editorSDK.imageToPDFTool.ActivityImageToPDF
import java.io.File

class PdfConversionResultJob(
    private val loadingDialog: LoadingDialog,
    private val outputFile: File?,
    private val activity: ActivityImageToPDF,
) {
    fun execute() {
        loadingDialog.dismiss()

        // A null file means that decoding or writing failed in the conversion job.
        if (outputFile != null) {
            AnalyticsHelper.logEvent("event_app_android_image_converter_screen_image_to_pdf_success", null)
            ConversionSuccessDialog(
                TaggedHandler(
                    23,
                    activity,
                    outputFile.path,
                ),
            ).show(activity.getSupportFragmentManager(), "")
        } else {
            AnalyticsHelper.logEvent("event_app_android_image_converter_screen_image_to_pdf_failed", null)
            Toast.makeText(activity, "PDF conversion failed", Toast.LENGTH_SHORT).show()
        }
    }
}
