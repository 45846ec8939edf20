/*
 * Shows a fixed catalogue of document tools. onViewCreated checks that the tool list and a
 * TextView exist, wraps the list in ToolsBinding and logs a screen-shown event. It then builds
 * ToolItem entries from string and drawable resources and hands them to a PageAdapter together
 * with an ActionCallback for this fragment. The catalogue holds eleven tools, plus a PDF-to-DOCX
 * entry only when AdConfig.adsEnabled is true. toolLauncher is registered during construction;
 * when an activity started through it returns a URI, it passes that URI through
 * FileUtils.copyUriToCache and hands the result to FileUtils.printPdf.
 */
package com.brivenia.docreader.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import ads.AdConfig
import app.analytics.AnalyticsHelper
import app.documents.FileViewModel
import app.documents.ToolBadge
import app.documents.ToolItem
import app.documents.ToolType
import app.files.FileUtils
import app.language.PageAdapter
import app.tools.ToolsBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import callbacks.ActionCallback
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

class ToolsFragment : Fragment(R.layout.fragment_tools) {

    val viewModel: FileViewModel by activityViewModels()
    lateinit var binding: ToolsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvToolsList = ViewFinder.findChildViewById(view, R.id.rvToolsList) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvToolsList))
        // Looked up only to require its presence; the result is discarded, and a missing view
        // throws like the other lookups.
        ViewFinder.findChildViewById(view, R.id.tvAllTools) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvAllTools))
        // The root view must be a LinearLayout
        view as LinearLayout
        // Only the list is kept in the binding; the other checked view is not referenced after its
        // lookup.
        binding = ToolsBinding(
            rvToolsList
        )

        // Logged on every view creation, including each time the view is recreated.
        AnalyticsHelper.logEvent("event_app_tools_screen_shown", null)

        // Entries go into this list in call order and the list is passed to PageAdapter as is, so
        // reordering these calls reorders it.
        val tools = ArrayList<ToolItem>()
        // Each ToolItem is built positionally as title, icon, badge, tool type and description;
        // the title and description are both strings, so swapping them still compiles.
        tools.add(
            ToolItem(resources.getString(R.string.edit_docx),
                R.drawable.ic_docx_paper_pencil,
                ToolBadge.PRO,
                ToolType.EDIT_DOCX,
                getString(R.string.edit_docx_des)
            )
        )
        tools.add(
            ToolItem(
                resources.getString(R.string.edit_xls),
                R.drawable.ic_xls_paper_pencil,
                ToolBadge.PRO,
                ToolType.EDIT_XLS,
                getString(R.string.edit_xls_des)
            )
        )

        tools.add(
            ToolItem(
                resources.getString(R.string.edit_pdf),
                R.drawable.ic_pdf_paper_pencil,
                ToolBadge.PRO,
                ToolType.EDIT_PDF,
                getString(R.string.edit_pdf_des)
            )
        )

        // Scan, split, compress and print carry ToolBadge.NONE, while the edit tools, e-sign and
        // the DOCX conversions carry PRO.
        tools.add(
            ToolItem(
                resources.getString(R.string.scan_pdf),
                R.drawable.ic_scan_pdf,
                ToolBadge.NONE,
                ToolType.SCAN_PDF,
                getString(R.string.scanner_des)
            )
        )

        tools.add(
            ToolItem(
                resources.getString(R.string.e_sign),
                R.drawable.ic_e_sign_pencil,
                ToolBadge.PRO,
                ToolType.E_SIGN,
                getString(R.string.e_signature_des)
            )
        )

        tools.add(
            ToolItem(
                resources.getString(R.string.split_pdf),
                R.drawable.ic_split_scissiors,
                ToolBadge.NONE,
                ToolType.SPLIT_PDF,
                getString(R.string.split_pdf_des)
            )
        )

        tools.add(
            ToolItem(
                resources.getString(R.string.compress_pdf),
                R.drawable.ic_compress_pdf,
                ToolBadge.NONE,
                ToolType.COMPRESS_PDF,
                getString(R.string.compress_pdf_des)
            )
        )

        // Image-to-PDF is the only POPULAR entry, and Excel-to-PDF below is the only NEW one.
        tools.add(
            ToolItem(
                resources.getString(R.string.image_to_pdf),
                R.drawable.ic_img_to_pdf_paper,
                ToolBadge.POPULAR,
                ToolType.IMAGE_TO_PDF,
                getString(R.string.image_to_pdf_des)
            )
        )

        tools.add(
            ToolItem(
                resources.getString(R.string.excel_to_pdf),
                R.drawable.ic_xls_to_pdf_paper,
                ToolBadge.NEW,
                ToolType.EXCEL_TO_PDF,
                getString(R.string.excel_to_pdf_des)
            )
        )
        tools.add(
            ToolItem(
                resources.getString(R.string.docx_to_pdf),
                R.drawable.ic_docx_to_pdf_paper,
                ToolBadge.PRO,
                ToolType.DOCX_TO_PDF,
                getString(R.string.docx_to_pdf_des)
            )
        )

        // Print PDF is the last entry added unconditionally, so it is the eleventh item in every
        // case.
        tools.add(
            ToolItem(
                resources.getString(R.string.print_pdf),
                R.drawable.ic_printer_pdf,
                ToolBadge.NONE,
                ToolType.PRINT_PDF,
                getString(R.string.print_pdf_des)
            )
        )

        // AdConfig.adsEnabled is read once per view creation, and the list is not rebuilt if the
        // flag changes while the view exists; when true, the PDF-to-DOCX entry becomes the twelfth
        // item.
        if(AdConfig.adsEnabled){
            tools.add(
                ToolItem(
                    resources.getString(R.string.pdf_to_docx),
                    R.drawable.ic_pdf_to_word_paper,
                    ToolBadge.PRO,
                    ToolType.PDF_TO_DOCX,
                    getString(R.string.pdf_to_docx_des)

                )

            )
        }
        // A tap goes through ActionCallback to ClickHandler kind 2.
        binding.rvToolsList.adapter = PageAdapter(tools, ActionCallback(this))
    }

    /**
     * Registered as a property initializer so it runs at construction. AndroidX requires
     * registration before the fragment is created, and registering later would throw. The picked
     * PDF (Print PDF) is copied into the app's files and printed.
     */
    val toolLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.let { FileUtils.printPdf(requireContext(), FileUtils.copyUriToCache(requireContext(), it)) }
    }

}
