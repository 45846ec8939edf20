/*
 * Turns the end of a save or export into UI feedback on its PdfExportController owner. Every mode
 * first dismisses and clears the owner's progress dialog. It then shows a message naming path when
 * result is 0, or a formatted failure with result and errorCode otherwise. Modes 0, 2 and 3 also
 * record the exported path on success. In those modes, whenever owner.exportTarget is set, the
 * file is persisted through DocumentStore. Mode 1 and any other value only report the outcome.
 */
package app.color

import android.app.Dialog
import app.regex.DocumentStore
import com.artifex.solib.SODocSaveListener

/** Handles the result of a document save or export. */
class ExportResultListener(
    private val owner: PdfExportController,
    private val path: String,
    private val mode: Int
) : SODocSaveListener {
    override fun onComplete(result: Int, errorCode: Int) {
        when (mode) {
            0 -> {
                // Clearing the field after dismissing means a later completion finds null and does
                // not dismiss again.
                if (owner.progressDialog != null) {
                    owner.progressDialog!!.dismiss()
                    owner.progressDialog = null
                }

                if (result == 0) {
                    // The path is recorded only on success, so a failure leaves the owner's
                    // previous value in place.
                    owner.setExportedPath(path)
                    owner.showMessage("""
                        Document exported to '$path'.
                        
                        Please implement a custom openPdfIn handler
                        """.trimIndent())
                } else {
                    // For example, result 2 and errorCode 5 show "openPdfInHandler failed: 2 5".
                    owner.showMessage(String.format("openPdfInHandler failed: %d %d", result, errorCode))
                }

                // Persisting runs even when result is nonzero. exportFolder and exportName must be
                // non-null whenever exportTarget is set, or the !! throws NullPointerException.
                if (owner.exportTarget != null) {
                    DocumentStore.persist(path, owner.exportFolder!!, owner.exportName!!)
                }
            }
            // Unlike modes 0, 2 and 3, this mode neither records the path nor persists.
            1 -> {
                if (owner.progressDialog != null) {
                    owner.progressDialog!!.dismiss()
                    owner.progressDialog = null
                }

                if (result == 0) {
                    owner.showMessage("""
                        Document exported to '$path'.
                        
                        Please implement a custom savePdf handler
                        """.trimIndent())
                } else {
                    owner.showMessage(String.format("saveAsPdfHandler failed: %d %d", result, errorCode))
                }
            }
            // Same steps as mode 0; only the wording ("saved to") and the handler name in the
            // messages differ.
            2 -> {
                if (owner.progressDialog != null) {
                    owner.progressDialog!!.dismiss()
                    owner.progressDialog = null
                }

                if (result == 0) {
                    owner.setExportedPath(path)
                    owner.showMessage("""
                        Document saved to '$path'.
                        
                        Please implement a custom openIn handler
                        """.trimIndent())
                } else {
                    owner.showMessage(String.format("openInHandler failed: %d %d", result, errorCode))
                }

                if (owner.exportTarget != null) {
                    DocumentStore.persist(path, owner.exportFolder!!, owner.exportName!!)
                }
            }
            // Behaves identically to mode 0, including its messages.
            3 -> {
                if (owner.progressDialog != null) {
                    owner.progressDialog!!.dismiss()
                    owner.progressDialog = null
                }

                if (result == 0) {
                    owner.setExportedPath(path)
                    owner.showMessage("""
                        Document exported to '$path'.
                        
                        Please implement a custom openPdfIn handler
                        """.trimIndent())
                } else {
                    owner.showMessage(String.format("openPdfInHandler failed: %d %d", result, errorCode))
                }

                if (owner.exportTarget != null) {
                    DocumentStore.persist(path, owner.exportFolder!!, owner.exportName!!)
                }
            }
            else -> {
                // Any mode outside 0 to 3, including negative values, lands here; it reports only,
                // with no path recorded and nothing persisted.
                if (owner.progressDialog != null) {
                    owner.progressDialog!!.dismiss()
                    owner.progressDialog = null
                }

                if (result == 0) {
                    owner.showMessage("""
                        Document exported to '$path'.
                        
                        Please implement a custom exportAs handler
                        """.trimIndent())
                } else {
                    owner.showMessage(String.format("exportPdfAsHandler failed: %d %d", result, errorCode))
                }
            }
        }
    }
}
