/*
 * Collects the view model's flows into the signing screen, and the type code picks how each value
 * is read. Type 0 takes a list of page bitmaps, shows the progress bar while the list is empty and
 * hides it otherwise, then builds a new page adapter and attaches it. Any other type takes one
 * bitmap and stores it as the selected signature.
 */
package esign

import android.graphics.Bitmap
import app.analytics.AnalyticsHelper
import com.brivenia.editorSDK.eSignTool.ui.activity.ESignActivity
import compress.CompressListTask as PdfViewerAdapter
import kotlinx.coroutines.flow.FlowCollector
import app.color.AppGlobals as FileActions
import handlers.SignPageListener as PageClickCallback

class ESignFlowCollector(private val safeActivity: ESignActivity, private val collectorType: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (collectorType) {
            0 -> {
                with(safeActivity) {
                    val safeValue = value as List<Bitmap>
                    if (safeValue.isEmpty()) {
                        FileActions.show(binding.progressBar)
                    } else
                        FileActions.hide(binding.progressBar)

                    // A new adapter is built on every emission, so each new list replaces the
                    // pages shown before.
                    pdfViewerAdapter = PdfViewerAdapter(safeValue, PageClickCallback(safeActivity, 1))
                    binding.recyclerView.adapter = pdfViewerAdapter
                }
            }

            else -> {
                with(safeActivity) {
                    val safeValue = value as Bitmap
                    AnalyticsHelper.logEvent("event_app_android_e_sign_pdf_screen_signature_selected", null)
                    selectedSignature = safeValue
                }
            }
        }
    }
}
