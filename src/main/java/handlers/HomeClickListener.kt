/*
 * Handles home screen clicks, with type fixed per listener. Tab types move the pager. Editor and
 * to-PDF types open a tool through FileUtils with the fragment's view model. The e-sign and split
 * types log an analytics event, set the selected file type to PDF and navigate to the file list
 * with the tool name in the bundle. Every other type opens the all-tools screen.
 */
package handlers

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsHelper
import app.documents.DefaultStateFlows
import app.documents.FileType
import app.documents.ToolType
import app.files.FileOps
import app.files.FileUtils
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.fragment.HomeFragment
import kotlinx.coroutines.launch

/**
 * Home screen clicks. 1-3 are the all/recent/favourite tabs (pages 0-2). The quick tools are the
 * editor (0 xls, 8 docx), conversion to PDF (4 xls, 9 docx), e-sign (5, 10), split (6, 11) and all
 * tools (7, 12).
 */
class HomeClickListener(private val f: HomeFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A detached fragment has no activity, so the click is ignored.
        val act = f.activity ?: return
        when (type) {
            // Type 2 selects page 1. The cast throws ClassCastException if binding.c is not a
            // ViewPager2.
            1, 2, 3 -> (f.binding.c as ViewPager2).currentItem = type - 1
            0, 8 -> FileUtils.openTool(act, if (type == 0) ToolType.EDIT_XLS else ToolType.EDIT_DOCX, f.viewModel)
            4, 9 -> FileUtils.openTool(act, if (type == 4) ToolType.EXCEL_TO_PDF else ToolType.DOCX_TO_PDF, f.viewModel)
            5, 6, 10, 11 -> {
                // 5 and 10 give E_SIGN; 6 and 11 give SPLIT_PDF.
                val tool = if (type == 5 || type == 10) ToolType.E_SIGN else ToolType.SPLIT_PDF
                AnalyticsHelper.logEvent("event_app_home_screen_quick_tool_clicked", mapOf("tool" to tool.name))
                // Emitted in a separate coroutine, so the navigation below does not wait for it.
                f.lifecycleScope.launch { DefaultStateFlows.selectedTypeState.emit(FileType.PDF) } // the PDF tools list PDFs
                val bundle = Bundle()
                // The destination reads this key to know which tool the file pick is for.
                bundle.putString("is_coming_from_tools", tool.name)
                FileOps.navigateTo(Navigation.findNavController(act, R.id.mainNavHost), R.id.action_mainFragment_to_allFilesFragment, bundle)
            }
            else -> FileOps.navigateTo(Navigation.findNavController(act, R.id.mainNavHost), R.id.action_mainFragment_to_allToolsFragment)
        }
    }
}
