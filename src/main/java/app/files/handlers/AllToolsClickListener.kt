/*
 * Handles clicks on the tools screen, with type choosing the action. Type 0 goes back through the
 * fragment's nav controller. Type 1 and every other value log the chosen conversion tool to
 * analytics. Users without premium then see the pro-tool dialog, and premium users get the tool
 * opened directly. The two conversion branches differ only in the ToolType and the string label
 * they use.
 */
package app.files.handlers

import app.analytics.AnalyticsHelper
import android.os.Handler
import android.os.Looper
import android.view.View
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.dialog.ProToolDialog
import com.brivenia.docreader.ui.fragment.AllToolsFragment
import app.documents.ToolType
import app.files.FileUtils
import androidx.navigation.fragment.NavHostFragment
import appbase.InterComState

class AllToolsClickListener(
    val fragment: AllToolsFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val nav = NavHostFragment.findNavController(fragment)
                // Nothing is popped when the controller has no current destination. The pop is
                // posted, so it runs after this click callback returns.
                if (nav.currentDestination != null) {
                    // Goes back on the main thread
                    Handler(Looper.getMainLooper()).post { nav.popBackStack() }
                }
            }
            1 -> {
                AnalyticsHelper.logEvent("event_app_tools_screen_tool_clicked", mapOf("tool" to fragment.resources.getString(R.string.docx_to_pdf)))
                val act = fragment.activity
                // A detached fragment has a null activity; the analytics event is still logged,
                // but no dialog or tool opens.
                if (act != null) {
                    if (!InterComState.isPremium) {
                        ProToolDialog(ToolType.DOCX_TO_PDF, "").show(act.supportFragmentManager, "")
                    } else {
                        FileUtils.openTool(act, ToolType.DOCX_TO_PDF, null)
                    }
                }
            }
            else -> {
                AnalyticsHelper.logEvent("event_app_tools_screen_tool_clicked", mapOf("tool" to fragment.resources.getString(R.string.pdf_to_docx)))
                val act = fragment.activity
                if (act != null) {
                    if (!InterComState.isPremium) {
                        ProToolDialog(ToolType.PDF_TO_DOCX, "").show(act.supportFragmentManager, "")
                    } else {
                        FileUtils.openTool(act, ToolType.PDF_TO_DOCX, null)
                    }
                }
            }
        }
    }
}
