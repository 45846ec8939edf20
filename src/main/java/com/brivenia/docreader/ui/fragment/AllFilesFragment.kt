/*
 * Shows the document list with a row of type chips and a list/grid switch, and opens a tapped file
 * either in the document viewer or, when started from a tool, in that tool's screen. Fragment
 * arguments set the mode: a "fileType" string sets or hides the header, and an
 * "is_coming_from_tools" string switches to tool mode, hides the filters and names the tool. A row
 * tap first passes a MIME filter, and then tool mode takes precedence over the per-type viewer
 * branches. The more and favourite actions go to a bottom sheet or back to the view model shared
 * with the activity, and layout switching and list loading run in two coroutines tied to the view.
 */
package com.brivenia.docreader.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.android.material.datepicker.AllFilesBinding
import android.content.Intent
import android.webkit.MimeTypeMap
import app.ads.OpenFileAction
import app.documents.DefaultStateFlows
import app.documents.FilesData
import app.files.handlers.CollectLayoutFlow
import app.files.handlers.FileCountLoader
import com.brivenia.editorSDK.compressPDFTool.CompressPDFActivity
import com.brivenia.editorSDK.eSignTool.ui.activity.ESignActivity
import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity
import app.documents.DocumentMimeTypes
import app.documents.FileViewModel
import app.documents.ToolType
import app.ui.binding.TopBarBinding
import app.ui.DocTypeChipAdapter
import app.ui.FileActions
import app.ui.FileListAdapter
import com.brivenia.docreader.ui.bottomSheet.ThreeDotClickBS
import kotlinx.coroutines.launch
import ads.AdHelper
import java.io.File

class AllFilesFragment : Fragment(R.layout.fragment_all_files) {

    /**
     * Assigned in onViewCreated before anything reads it, so it holds only views that are still
     * attached.
     */
    lateinit var binding: AllFilesBinding
    lateinit var filesAdapter: FileListAdapter
    /**
     * Scoped to the activity, so the file list, layout mode and favourites are shared with other
     * fragments of the same activity.
     */
    val viewModel: FileViewModel by activityViewModels()
    /**
     * Set only when the arguments carry "is_coming_from_tools", and never cleared for the life of
     * this fragment instance.
     */
    var isFromTools: Boolean = false
    val isToolMode: Boolean get() = isFromTools // read by WrappedHolder's file listener
    /**
     * Null outside tool mode; it picks both the header wording and which tool screen a tapped file
     * goes to.
     */
    var toolType: ToolType? = null
    /**
     * Makes the top bar visible, sets its title, sends the back button to the activity's back
     * dispatcher and loads the banner. If both arguments are present it runs twice, and the
     * tool-mode text set second is the one that stays.
     */
    private fun showHeader(text: String) {
        ((binding.topbar as TopBarBinding).root as LinearLayout).visibility = View.VISIBLE
        ((binding.topbar as TopBarBinding).tvTitle as TextView).text = text
        ((binding.topbar as TopBarBinding).btnBack as ImageView).setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Show Banner Ad
        AdHelper.showDefaultBanner(
            requireActivity(),
            binding.bannerLayout,
            "AllFilesFragment"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AllFilesBinding.bind(view)


        // The listener returns the insets unchanged, so this top bar applies no inset padding of
        // its own.
        val rootView = (binding.topbar as TopBarBinding).root as LinearLayout
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            insets
        }

        // With no arguments neither branch runs, and the top bar keeps whatever visibility the
        // layout gives it.
        arguments?.let { bundle ->
            bundle.getString("fileType")?.let { fileType ->
                if (fileType.isNotEmpty()) {
                    // For a fileType of "PDF" the title becomes "PDF " followed by the localized
                    // file string; an empty fileType hides the whole top bar instead.
                    showHeader("$fileType ${getString(R.string.file)}")
                } else {
                    ((binding.topbar as TopBarBinding).root as LinearLayout).visibility = View.GONE
                }
            }
            // Only the key's presence enables tool mode; its value must be exactly a ToolType
            // constant name, or valueOf throws IllegalArgumentException.
            bundle.getString("is_coming_from_tools")?.let { toolTypeName ->
                isFromTools = true
                (binding.filterLayout as LinearLayout).visibility = View.GONE
                toolType = ToolType.valueOf(toolTypeName)
                // Read once here, so a later change to the selected type does not update the
                // header.
                val fileTypeLabel = DefaultStateFlows.selectedTypeState.value
                val headerText = when (toolType) {
                    ToolType.COMPRESS_PDF -> "Choose Your $fileTypeLabel ${getString(R.string.file)} to Compress"
                    ToolType.SPLIT_PDF -> "Choose Your $fileTypeLabel ${getString(R.string.file)} to Split"
                    else -> "Choose Your $fileTypeLabel ${getString(R.string.file)} to ESign"
                }
                showHeader(headerText)
            }
        }


        // RecyclerView setup
        val recycler = binding.rvDocTypes as RecyclerView
        recycler.layoutManager =
            LinearLayoutManager(recycler.context, RecyclerView.HORIZONTAL, false)

        // The cast needs enumNames to really be an ArrayList at runtime, or it throws
        // ClassCastException.
        recycler.adapter = DocTypeChipAdapter(DocumentMimeTypes.enumNames as ArrayList<String>)
        filesAdapter = FileListAdapter(ArrayList(),
            { item ->
                val wanted = DocumentMimeTypes.allMimeTypes

                // A row whose extension maps to no MIME type yields null, which is not in the
                // wanted list, so the tap is ignored.
                if (item.type !in wanted) return@FileListAdapter

                // Branches are tried in order and only the first match runs, so in tool mode no
                // viewer branch runs even for a matching type.
                when {
                    isFromTools -> {
                        when (toolType) {
                            ToolType.COMPRESS_PDF -> {
                                navigateToCompressScreen(item)
                            }

                            // Picking a file does nothing while the scanner tool is the active
                            // one.
                            ToolType.SCAN_PDF -> {}
                            ToolType.E_SIGN -> navigateToESignScreen(item)

                            ToolType.SPLIT_PDF -> navigateToSplitScreen(item)

                            else -> {}
                        }

                    }

                    // A path ending in ".PDF" is lower-cased to "pdf" before lookup, so it matches
                    // the PDF types like ".pdf" does.
                    item.type in DocumentMimeTypes.pdfAndEpubMimeTypes -> handlePdfFile(File(item.path))
                    item.type in DocumentMimeTypes.wordMimeTypes -> navigateToDocxFile(File(item.path))
                    item.type in DocumentMimeTypes.wordMimeTypes -> handleDocFile(File(item.path))
                    item.type in DocumentMimeTypes.excelMimeTypes -> handleXlsFile(File(item.path))
                    item.type in DocumentMimeTypes.excelMimeTypes -> navigateToXlsxFile(File((item.path)))
                    item.type in DocumentMimeTypes.powerPointMimeTypes -> handlePptFile(File(item.path))
                    item.type in DocumentMimeTypes.powerPointMimeTypes -> handlePptxFile(File(item.path))
                }
            }, { item, action ->
                // "more" opens the file's sheet; the star saves the favourite mark (the stars follow below).
                if (action == FileActions.MORE) ThreeDotClickBS(item).show(parentFragmentManager, "")
                else viewModel.saveFile(item.copy(isFavorite = !item.isFavorite))
            })
        // Each change of the favourite rows marks the listed files afresh, so the stars show the table's state.
        viewModel.importedFiles.observe(viewLifecycleOwner) { viewModel.files.value?.let { files -> viewModel.updateFavoriteFiles(files.map { it.copy(isFavorite = false) }) } }


        (binding.ivChangeLayout as AppCompatImageView).setOnClickListener {
            // A null value is not false, so before any layout is set a tap calls
            // setLayoutView(false).
            if (viewModel.isListView.value == false)
                viewModel.setLayoutView(true)
            else
                viewModel.setLayoutView(false)
        }

        // The safe call skips the wiring when the layout has no view with this id.
        this.view?.findViewById<AppCompatImageView>(R.id.ivChangeToGridView)
            ?.setOnClickListener {
                if (viewModel.isListView.value == false)
                    viewModel.setLayoutView(true)
                else
                    viewModel.setLayoutView(false)
            }

        // Separate coroutines, because each collector suspends for as long as it collects. Both
        // are cancelled when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            CollectLayoutFlow(this@AllFilesFragment).collectLayout()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            FileCountLoader(this@AllFilesFragment).load()
        }
    }

    // Viewers: every format opens in the app's document screen after the file-click interstitial.
    private fun openDocument(file: File) = AdHelper.showInterstitial("event_app_file_clicked", OpenFileAction(requireContext(), file.path, false))
    private fun handlePdfFile(file: File) = openDocument(file)
    private fun navigateToDocxFile(file: File) = openDocument(file)
    private fun handleDocFile(file: File) = openDocument(file)
    private fun handleXlsFile(file: File) = openDocument(file)
    private fun navigateToXlsxFile(file: File) = openDocument(file)
    private fun handlePptFile(file: File) = openDocument(file)
    private fun handlePptxFile(file: File) = openDocument(file)

    // Tool mode: the picked file goes to the tool's screen.
    private fun openTool(screen: Class<*>, item: FilesData) = startActivity(Intent(context, screen).putExtra("file_path", item.path))
    private fun navigateToCompressScreen(item: FilesData) = openTool(CompressPDFActivity::class.java, item)
    private fun navigateToESignScreen(item: FilesData) = openTool(ESignActivity::class.java, item)
    private fun navigateToSplitScreen(item: FilesData) = openTool(SplitPDFActivity::class.java, item)
}

/** The row's MIME type, from its file extension. */
private val FilesData.type get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substringAfterLast('.').lowercase())
