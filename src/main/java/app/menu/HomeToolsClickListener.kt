/*
 * Maps the tapped button to a create tool and logs the choice under the tool's name. It opens the
 * tool when the sheet has an activity, then closes the sheet.
 */
package app.menu

import android.view.View
import app.analytics.AnalyticsHelper
import app.documents.ToolType
import app.files.FileUtils
import com.brivenia.docreader.ui.bottomSheet.HomeToolsBottomSheet

/** The FAB sheet's "create new" buttons: 0 docx, 1 pdf, 2 xls, 3 ppt. */
class HomeToolsClickListener(private val sheet: HomeToolsBottomSheet, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any index other than 0-2 gives CreatePPT.
        val tool = when (type) {
            0 -> ToolType.CreateWord
            1 -> ToolType.CreatePDF
            2 -> ToolType.CreateExcel
            else -> ToolType.CreatePPT
        }
        AnalyticsHelper.logEvent("event_app_home_fab_bottom_sheet_clicked", mapOf("tool" to tool.name))
        sheet.activity?.let { FileUtils.openTool(it, tool, sheet.viewModel) }
        sheet.dismiss()
    }
}
