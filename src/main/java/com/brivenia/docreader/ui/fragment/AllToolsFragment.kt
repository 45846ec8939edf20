/*
 * Shows the tools screen: a fixed, non-scrolling list of ten tools, plus two separate conversion
 * cards for DOCX to PDF and PDF to DOCX. onViewCreated looks up each required view by id, builds
 * the binding by hand and throws naming the first view that is missing. It then fills the list,
 * sizes it to its rows and wires the cards, with the PDF-to-DOCX card shown only while ads are
 * enabled. onResume runs after that on every return to the screen and sets both cards' pro badges
 * from the current purchase flag. Both card taps receive the one result launcher, whose callback
 * copies the returned document and prints it.
 */
package com.brivenia.docreader.ui.fragment

import app.analytics.AnalyticsHelper
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import appbase.InterComState
import ea.ProToolBinding
import en.ToolCardBinding
import app.documents.FileViewModel
import app.documents.ToolBadge
import app.documents.ToolItem
import app.documents.ToolType
import app.files.FileUtils
import app.ui.binding.TopBarBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import ui.action.ClickHandler
import app.ui.AppsGridAdapter
import ads.AdConfig

class AllToolsFragment : Fragment(R.layout.fragment_all_tools) {

    /**
     * Built by hand in onViewCreated; onResume reads it, which relies on the view having been
     * created first.
     */
    private lateinit var binding: ProToolBinding
    val viewModel: FileViewModel by activityViewModels()
    /**
     * Registered as a property initializer because registration must happen before the fragment is
     * created. The picked PDF (Print PDF) is copied into the app's files and printed.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let { FileUtils.printPdf(requireContext(), FileUtils.copyUriToCache(requireContext(), it)) }
        }

    /**
     * Runs after onViewCreated and again on every return, so a purchase made elsewhere hides both
     * badges when the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        // True hides the badges and false shows them, overriding the VISIBLE that onViewCreated
        // sets on the PDF card.
        val isProUser = InterComState.isInAppAdd
        val visibility = if (isProUser) View.GONE else View.VISIBLE
        (binding.docxToPdf as ToolCardBinding).proBadge.visibility = visibility
        (binding.pdfToDocx as ToolCardBinding).proBadge.visibility = visibility
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind the layout's views; a missing one fails with its resource name
        var id = R.id.appRV
        // id always holds the view being looked up, so the throw at the end names the first one
        // missing; a missing pdf_to_docx, for example, leaves id set to pdf_to_docx.
        val appList = ViewLookup.findChildViewById(view, R.id.appRV) as ListView?
        if (appList != null) {
            id = R.id.docx_to_pdf
            val docxToPdfView = ViewLookup.findChildViewById<View>(view, R.id.docx_to_pdf)
            if (docxToPdfView != null) {
                val docxToPdfBinding = ToolCardBinding.bind(docxToPdfView)
                val pdfToDocxView = ViewLookup.findChildViewById<View>(view, R.id.pdf_to_docx)
                if (pdfToDocxView != null) {
                    val pdfToDocxBinding = ToolCardBinding.bind(pdfToDocxView)
                    val topbarView = ViewLookup.findChildViewById<View>(view, R.id.topbar)
                    if (topbarView != null) {
                        binding = ProToolBinding(
                            appList,
                            docxToPdfBinding,
                            pdfToDocxBinding,
                            TopBarBinding.bind(topbarView)
                        )
                        // Logged only after every required view is found, once for each time the
                        // view is created.
                        AnalyticsHelper.logEvent("event_app_all_tools_screen_shown", null)
                        with(binding) {
                            val topbarBinding = topbar as TopBarBinding
                            (topbarBinding.btnBack as ImageView).setOnClickListener {
                                requireActivity().onBackPressedDispatcher.onBackPressed()

                            }

                            // The listener returns the insets unchanged, so the top bar applies no
                            // inset padding of its own.
                            ViewCompat.setOnApplyWindowInsetsListener(topbarBinding.root as LinearLayout) { v, insets ->
                                insets
                            }

                            (topbarBinding.tvTitle as TextView).text = getString(R.string.all_tools)

                            (appRv as ListView).isNestedScrollingEnabled = false

                            // The list order here is the order on screen; each entry carries a
                            // title, an icon, a badge, its ToolType and a description.
                            val apps = mutableListOf<ToolItem>()
                            apps += ToolItem(
                                resources.getString(R.string.edit_docx),
                                R.drawable.tool_edit_docx,
                                ToolBadge.PRO,
                                ToolType.EDIT_DOCX,
                                getString(R.string.edit_docx_des)
                            )
                            apps += ToolItem(
                                resources.getString(R.string.edit_xls),
                                R.drawable.tool_edit_xls,
                                ToolBadge.PRO,
                                ToolType.EDIT_XLS,
                                getString(R.string.edit_xls_des)
                            )
                            apps += ToolItem(
                                resources.getString(R.string.edit_pdf),
                                R.drawable.tool_edit_pdf,
                                ToolBadge.PRO,
                                ToolType.EDIT_PDF,
                                getString(R.string.edit_pdf_des)
                            )
                            apps += ToolItem(
                                resources.getString(R.string.scan_pdf),
                                R.drawable.tool_scanner,
                                ToolBadge.NONE,
                                ToolType.SCAN_PDF,
                                getString(R.string.scanner_des)
                            )
                            apps += ToolItem(
                                resources.getString(R.string.e_signature),
                                R.drawable.tool_esign,
                                ToolBadge.PRO,
                                ToolType.E_SIGN,
                                getString(R.string.e_signature_des)
                            )
                            apps += ToolItem(
                                resources.getString(R.string.split_pdf),
                                R.drawable.tool_split_pdf,
                                ToolBadge.NONE,
                                ToolType.SPLIT_PDF,
                                getString(R.string.split_pdf_des)
                            )
                            apps += ToolItem(
                                resources.getString(R.string.compress_pdf),
                                R.drawable.tool_compress_pdf,
                                ToolBadge.NONE,
                                ToolType.COMPRESS_PDF,
                                getString(R.string.compress_pdf_des)
                            )
                            apps += ToolItem(
                                resources.getString(R.string.image_to_pdf),
                                R.drawable.tool_image_to_pdf,
                                ToolBadge.POPULAR,
                                ToolType.IMAGE_TO_PDF,
                                getString(R.string.image_to_pdf_des)
                            )
                            apps += ToolItem(
                                resources.getString(R.string.excel_to_pdf),
                                R.drawable.tool_excel_to_pdf,
                                ToolBadge.NEW,
                                ToolType.EXCEL_TO_PDF,
                                getString(R.string.excel_to_pdf_des)
                            )
                            apps += ToolItem(
                                resources.getString(R.string.print_pdf),
                                R.drawable.tool_print_pdf,
                                ToolBadge.NONE,
                                ToolType.PRINT_PDF,
                                getString(R.string.print_pdf_des)
                            )
                            // Each tap makes a new ClickHandler for the tapped item and calls
                            // onClick with no view.
                            val adapter = AppsGridAdapter(ArrayList(apps)) {
                                ClickHandler(3, this@AllToolsFragment, it).onClick(null)
                            }
                            (appRv as ListView).adapter = adapter

                            // Size the non-scrolling list to fit all its rows
                            val toolList = appRv as ListView
                            // The adapter was set just above, so this check passes; it only guards
                            // the sizing code.
                            val listAdapter = toolList.adapter
                            if (listAdapter != null) {
                                // Posted so the sizing runs after the list is attached and has
                                // layout params to change.
                                toolList.post {
                                    var totalHeight = 0
                                    for (position in 0 until listAdapter.count) {
                                        // Each row is inflated fresh with no recycled view, only
                                        // so that it can be measured.
                                        val itemView = listAdapter.getView(position, null, toolList)
                                        // measure(0, 0) passes UNSPECIFIED for both sides, so
                                        // every row reports its natural height.
                                        itemView.measure(0, 0)
                                        totalHeight += itemView.measuredHeight
                                    }
                                    toolList.layoutParams = toolList.layoutParams.apply {
                                        // Ten rows of 72 px with a 2 px divider give 720 + 2 × 9 =
                                        // 738 px, so the whole list fits and it never needs to
                                        // scroll itself.
                                        height = totalHeight + toolList.dividerHeight * (listAdapter.count - 1)
                                    }
                                }
                            }

                            // The DOCX-to-PDF card gets its icon and text in code, which reuses
                            // the card layout the PDF card also binds.
                            val docxCard = docxToPdf as ToolCardBinding
                            val pdfCard = pdfToDocx as ToolCardBinding
                            docxCard.ivIcon.setImageResource(R.drawable.tool_docx_to_pdf)
                            docxCard.tvTitle.text = resources.getString(R.string.docx_to_pdf)
                            docxCard.tvDescription.text = getString(R.string.docx_to_pdf_des)
                            pdfCard.proBadge.visibility = View.VISIBLE
                            docxCard.parent.setOnClickListener {
                                // Both cards pass the same launcher, so any result it delivers
                                // ends in the copy-and-print callback.
                                toolDocxToPdf(resultLauncher)

                            }

                            // With ads disabled the PDF-to-DOCX card is hidden completely and gets
                            // no click handler.
                            if (AdConfig.adsEnabled) {
                                pdfCard.ivIcon.setImageResource(R.drawable.tool_pdf_to_docx)
                                pdfCard.tvTitle.text = resources.getString(R.string.pdf_to_docx)
                                pdfCard.tvDescription.text = getString(R.string.pdf_to_docx_des)
                                pdfCard.proBadge.visibility = View.VISIBLE
                                pdfCard.parent.setOnClickListener {
                                    toolPdfToDocx(resultLauncher)
                                }
                            } else {
                                pdfCard.parent.visibility = View.GONE

                            }
                        }
                        // Returning here skips the throw below, which runs only when a lookup
                        // failed.
                        return
                    }
                    id = R.id.topbar
                } else {
                    id = R.id.pdf_to_docx
                }
            }
        }
        // getResourceName gives the id's full "package:id/name" form, so the message names the
        // exact view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
