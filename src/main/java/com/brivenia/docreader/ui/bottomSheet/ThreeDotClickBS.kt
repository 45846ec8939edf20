/*
 * Builds a per-file action sheet. onViewCreated finds thirteen child views and copies twelve of
 * them into a ProfileBinding. It then fills the header through FileUtils, switches the pdfTools
 * block on or off by path suffix, and hooks seven entries to ThreeDotMenuClickListener with codes
 * 0 to 6. fileInfo is re-read from the fragment arguments on each use, so the sheet must be
 * created through the constructor that takes a FilesData. onFileDeleted takes a delete outcome
 * and, on success, updates the activity-scoped FileViewModel before showing a toast.
 */
package com.brivenia.docreader.ui.bottomSheet

import app.analytics.AnalyticsHelper

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import app.documents.FilesData
import app.files.FileUtils
import app.menu.ThreeDotMenuClickListener

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import viewbindings.ProfileBinding

import androidx.viewbinding.ViewBindings as ViewUtils
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.documents.FileViewModel

/**
 * Action sheet for one file: it shows the file's icon, name, date and size, and shows its PDF
 * tools only when the path looks like a PDF. fileInfo is read when the view is created; it is kept
 * in the arguments, so a sheet the system re-creates shows the same file.
 */
class ThreeDotClickBS() : BottomSheetDialogFragment(R.layout.three_dot_menu_bs) {
    /**
     * Stores the file under the key fileInfo; the no-arg primary constructor leaves arguments
     * null, and any later read of fileInfo then fails in requireArguments with
     * IllegalStateException.
     */
    constructor(fileInfo: FilesData) : this() { arguments = Bundle().apply { putSerializable("fileInfo", fileInfo) } }

    /**
     * Computed property: every access goes back to the arguments bundle and casts, so it throws if
     * the key is absent or holds something other than a FilesData; it is read in onViewCreated and
     * onFileDeleted.
     */
    val fileInfo: FilesData get() = requireArguments().getSerializable("fileInfo") as FilesData

    /**
     * Set near the end of onViewCreated once every lookup succeeds; the header and listener code
     * read views back through it with casts, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileBinding

    override fun onStart() {
        super.onStart()
        // ColorDrawable(0) is fully transparent, so the window draws nothing behind the sheet
        // layout; the ?. calls skip this when no dialog or window exists.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // Width fills the screen horizontally and height follows the content; this is applied in
        // onStart, when the dialog window exists, and is applied again on every restart.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Look up every required child view; a missing one is reported by its resource name
        var missingId = R.id.compressPDFButton
        // Each of the thirteen lookups is guarded by a null check, and each success moves
        // missingId to the next id before the next lookup runs.
        val compressPdfButton = ViewUtils.findChildViewById(view, R.id.compressPDFButton) as AppCompatTextView?
        if (compressPdfButton != null) {
            missingId = R.id.delete_file
            val deleteFile = ViewUtils.findChildViewById(view, R.id.delete_file) as AppCompatTextView?
            if (deleteFile != null) {
                missingId = R.id.eSignPDFButton
                val eSignPdfButton = ViewUtils.findChildViewById(view, R.id.eSignPDFButton) as AppCompatTextView?
                if (eSignPdfButton != null) {
                    missingId = R.id.edit_file
                    val editFile = ViewUtils.findChildViewById(view, R.id.edit_file) as AppCompatTextView?
                    if (editFile != null) {
                        missingId = R.id.file_icon
                        val fileIcon = ViewUtils.findChildViewById(view, R.id.file_icon) as AppCompatImageView?
                        if (fileIcon != null) {
                            missingId = R.id.fileModified
                            val fileModified = ViewUtils.findChildViewById(view, R.id.fileModified) as TextView?
                            if (fileModified != null) {
                                missingId = R.id.fileName
                                val fileName = ViewUtils.findChildViewById(view, R.id.fileName) as TextView?
                                if (fileName != null) {
                                    missingId = R.id.fileSize
                                    val fileSize = ViewUtils.findChildViewById(view, R.id.fileSize) as AppCompatTextView?
                                    if (fileSize != null) {
                                        missingId = R.id.ll
                                        // This container only has to exist; if it is absent the
                                        // method ends in the throw below, naming R.id.ll.
                                        if ((ViewUtils.findChildViewById(view, R.id.ll) as LinearLayoutCompat?) != null) {
                                            missingId = R.id.pdfTools
                                            val pdfTools = ViewUtils.findChildViewById(view, R.id.pdfTools) as LinearLayout?
                                            if (pdfTools != null) {
                                                missingId = R.id.rename_file
                                                val renameFile = ViewUtils.findChildViewById(view, R.id.rename_file) as AppCompatTextView?
                                                if (renameFile != null) {
                                                    missingId = R.id.share_file
                                                    val shareFile = ViewUtils.findChildViewById(view, R.id.share_file) as AppCompatTextView?
                                                    if (shareFile != null) {
                                                        missingId = R.id.splitPDFButton
                                                        val splitPdfButton = ViewUtils.findChildViewById(view, R.id.splitPDFButton) as AppCompatTextView?
                                                        if (splitPdfButton != null) {
                                                            // Throws ClassCastException unless the inflated root
                                                            // is a LinearLayoutCompat.
                                                            view as LinearLayoutCompat
                                                            // The binding is filled field by field with the
                                                            // views found above and assigned to the binding
                                                            // property only once complete, so binding never
                                                            // refers to a half-filled ProfileBinding.
                                                            val menuBinding = ProfileBinding(0)
                                                            menuBinding.compressPDFButton = compressPdfButton
                                                            menuBinding.deleteFile = deleteFile
                                                            menuBinding.eSignPDFButton = eSignPdfButton
                                                            menuBinding.editFile = editFile
                                                            menuBinding.fileIcon = fileIcon
                                                            menuBinding.fileModified = fileModified
                                                            menuBinding.fileName = fileName
                                                            menuBinding.fileSize = fileSize
                                                            menuBinding.pdfTools = pdfTools
                                                            menuBinding.renameFile = renameFile
                                                            menuBinding.shareFile = shareFile
                                                            menuBinding.splitPDFButton = splitPdfButton
                                                            binding = menuBinding


                                                            // Logged before the header is filled; the lines
                                                            // below set the icon from fileType, then the title,
                                                            // date and size through FileUtils formatters, each
                                                            // reading fileInfo from the arguments again.
                                                            AnalyticsHelper.logEvent("event_app_three_dot_menu_shown", null)

                                                            (binding.fileIcon as AppCompatImageView).setImageResource(FileUtils.iconForType(fileInfo.fileType))
                                                            (binding.fileName as TextView).text = fileInfo.title
                                                            (binding.fileModified as TextView).text = FileUtils.formatDate(fileInfo.fileDate)
                                                            (binding.fileSize as AppCompatTextView).text = FileUtils.formatFileSize(fileInfo.size)

                                                            // Takes everything after the first dot in the whole
                                                            // path, not the last dot of the file name:
                                                            // "/sdcard/my.docs/notes.pdf" gives
                                                            // "docs/notes.pdf", which still ends with pdf, while
                                                            // "/sdcard/notes.pdf.txt" gives "pdf.txt" and hides
                                                            // the tools; a path with no dot gives null.
                                                            val fileType = fileInfo.path?.takeIf { it.indexOf('.') != -1 }?.let {
                                                                it.substring(it.indexOf('.') + 1)
                                                            }

                                                            // This is a case-insensitive suffix match.
                                                            // "report.pdf", "a.PDF" and "a.xpdf" show the tools,
                                                            // while a null fileType hides them.
                                                            if (fileType?.endsWith("pdf", ignoreCase = true) == true) {
                                                                (binding.pdfTools as LinearLayout).visibility = View.VISIBLE
                                                            } else {
                                                                (binding.pdfTools as LinearLayout).visibility = View.GONE
                                                            }



                                                            (binding.editFile as AppCompatTextView).setOnClickListener(ThreeDotMenuClickListener(this, 0))
                                                            (binding.shareFile as AppCompatTextView).setOnClickListener(
                                                                ThreeDotMenuClickListener(
                                                                    this,
                                                                    1
                                                                )
                                                            )
                                                            (binding.deleteFile as AppCompatTextView).setOnClickListener(
                                                                ThreeDotMenuClickListener(
                                                                    this,
                                                                    2
                                                                )
                                                            )
                                                            (binding.renameFile as AppCompatTextView).setOnClickListener(
                                                                ThreeDotMenuClickListener(
                                                                    this,
                                                                    3
                                                                )
                                                            )
                                                            (binding.compressPDFButton as AppCompatTextView).setOnClickListener(
                                                                ThreeDotMenuClickListener(
                                                                    this,
                                                                    4
                                                                )
                                                            )
                                                            (binding.splitPDFButton as AppCompatTextView).setOnClickListener(
                                                                ThreeDotMenuClickListener(
                                                                    this,
                                                                    5
                                                                )
                                                            )
                                                            (binding.eSignPDFButton as AppCompatTextView).setOnClickListener(
                                                                ThreeDotMenuClickListener(
                                                                    this,
                                                                    6
                                                                )
                                                            )
                                                            // Reaching here means all thirteen lookups passed;
                                                            // seven entries now carry a
                                                            // ThreeDotMenuClickListener built with this sheet
                                                            // and their own code (edit 0, share 1, delete 2,
                                                            // rename 3, compress 4, split 5, e-sign 6), and
                                                            // these listeners are set whether pdfTools ended up
                                                            // visible or gone.
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first lookup that came back null, because every earlier value was
        // overwritten as its lookup succeeded; if share_file is absent, for example, it holds
        // R.id.share_file.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Initialized lazily from the hosting activity, so the same FileViewModel is shared with that
     * activity's other fragments; onFileDeleted is its only use here and must run while the
     * fragment is attached.
     */
    private val viewModel: FileViewModel by activityViewModels()

    /** After a delete from the menu: a deleted file leaves the lists, and the user is told. */
    fun onFileDeleted(isDeleted: Boolean) {
        // The list update runs only on success and passes fileInfo.path, which is nullable,
        // straight to updateFileInList.
        if (isDeleted) viewModel.updateFileInList(fileInfo.path)
        // The toast shows for both outcomes and takes its text from the same flag; context is the
        // fragment's current context, which is null once the fragment is detached.
        Toast.makeText(context, if (isDeleted) "File deleted" else "Could not delete the file", Toast.LENGTH_SHORT).show()
    }
}
