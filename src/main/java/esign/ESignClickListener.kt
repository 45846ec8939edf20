/*
 * Turns a tap in the signing screen into one of three actions, chosen by the type code it is built
 * with: 0 closes the screen, 1 opens the signature sheet, and any other value bakes the placed
 * signatures into the page bitmaps and saves them. The third path reads the adapter's signature
 * map and visible page views, writes the new bitmaps back into the adapter's page list, empties
 * the map, and then hands the pages to the view model's save call with the activity's output file.
 */
package esign

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View
import app.analytics.AnalyticsHelper
import app.dispatch.PdfExportController
import app.regex.SaveCallback
import com.brivenia.editorSDK.eSignTool.ui.activity.ESignActivity
import com.brivenia.editorSDK.eSignTool.ui.fragment.SignatureBottomSheet
import tn.PageViewHolder

class ESignClickListener(
    private val safeActivity: ESignActivity,
    private val typeClick: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (typeClick) {
            0 -> {
                // Closes the screen without saving anything.
                with(safeActivity) {
                    finish()
                }
            }

            1 -> {
                with(safeActivity) {
                    AnalyticsHelper.logEvent("event_app_android_e_sign_pdf_screen_pen_button_clicked", null)
                    // The bottom sheet is shown with an empty tag.
                    SignatureBottomSheet().show(supportFragmentManager, "")
                }
            }

            else -> {
                with(safeActivity) {
                    val dict = pdfViewerAdapter.signatures
                    if (dict.isNotEmpty()) {
                        // sortedByDescending builds a new list, so removing entries from the map
                        // inside this loop does not disturb the iteration; pages are handled from
                        // the highest position down.
                        for (k in dict.keys.sortedByDescending { it.toInt() }) {
                            val i = k.toInt()
                            // Only pages whose view holder currently exists can be baked; for any
                            // other page the holder is null and its signature is dropped by the
                            // remove below without being drawn.
                            val vh = pdfViewerAdapter.recyclerView?.findViewHolderForAdapterPosition(i) as? PageViewHolder
                            if (vh != null) {
                                val itemBinding = vh.binding
                                val signView = itemBinding.signImage
                                val pageView = itemBinding.pageImage
                                val rootLoc = IntArray(2)
                                pageView.getLocationOnScreen(rootLoc)
                                val viewLoc = IntArray(2)
                                signView.getLocationOnScreen(viewLoc)
                                // Signature offset inside the page image, taken from screen
                                // positions: a signature at (340, 900) over a page at (40, 300)
                                // gives (300, 600).
                                val x = (viewLoc[0] - rootLoc[0]).toFloat()
                                val y = (viewLoc[1] - rootLoc[1]).toFloat()

                                val signAdd = dict[i]
                                if (signAdd != null) {
                                    val signDrawable = signView.drawable
                                    if (signDrawable != null) {
                                        PdfExportController.drawableToBitmap(signDrawable)?.let {
                                            signAdd.bitmap = it
                                            signAdd.x = x
                                            signAdd.y = y
                                            signAdd.scale = signView.scaleX
                                            val cardView = itemBinding.cardView
                                            // The output bitmap matches the card's size, and the
                                            // page image is drawn at its top-left corner.
                                            val bitmap = Bitmap.createBitmap(
                                                cardView.width,
                                                cardView.height,
                                                Bitmap.Config.ARGB_8888,
                                            )
                                            val canvas = Canvas(bitmap)
                                            val pageDrawable = pageView.drawable
                                            canvas.drawBitmap(PdfExportController.drawableToBitmap(pageDrawable), 0f, 0f, null)
                                            // Scaling first and then translating puts the scaled
                                            // signature's top-left corner at (x, y): a 400x200
                                            // signature at scale 0.5 covers 200x100 starting at
                                            // (300, 600).
                                            val matrix = Matrix().apply {
                                                postScale(signAdd.scale, signAdd.scale)
                                                postTranslate(signAdd.x, signAdd.y)
                                            }
                                            canvas.drawBitmap(signAdd.bitmap!!, matrix, null)
                                            // Replacing the page bitmap and notifying the adapter
                                            // makes the list show the signed page.
                                            pdfViewerAdapter.pages[i] = bitmap
                                            pdfViewerAdapter.notifyItemChanged(i)
                                        }
                                    }
                                }
                            }
                            // Runs for every key, whether or not that page was drawn, so the map
                            // is empty once the loop ends.
                            dict.remove(i)
                        }
                    }
                    // Saving runs even when there were no signatures, using the pages as they
                    // stand.
                    viewModel.value.savePdf(
                        pdfViewerAdapter.pages,
                        outputFile,
                        SaveCallback(safeActivity, 3),
                    )
                }
            }
        }
    }
}
