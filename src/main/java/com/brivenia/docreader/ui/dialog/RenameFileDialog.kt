/*
 * Lets the user edit a file's name. It shows filesData.title in an edit text and wires the done
 * text to RenameDialogClickListener code 0 and cancel to code 1. The FileActions view model comes
 * from activityViewModels, so it is the instance scoped to the host activity. The dialog has a
 * transparent window background and is 90% of the display wide.
 */
package com.brivenia.docreader.ui.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import app.dialog.rename.RenameDialogClickListener
import app.documents.FileActions
import app.documents.FilesData
import androidx.fragment.app.activityViewModels
import app.ui.binding.DialogBinding
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * filesData.title supplies the name shown for editing when the dialog opens. filesData is kept in
 * the arguments, so a dialog the system re-creates renames the same file.
 */
class RenameFileDialog(): DialogFragment(R.layout.dialog_rename_file) {
    /**
     * The file data goes into the arguments so that the no-arg constructor the fragment manager
     * uses on re-creation still finds it.
     */
    constructor(filesData: FilesData) : this() { arguments = Bundle().apply { putSerializable("filesData", filesData) } }

    /**
     * The getter reads the arguments on every access. It throws if no arguments were set or if
     * filesData is absent.
     */
    val filesData: FilesData get() = requireArguments().getSerializable("filesData") as FilesData

    lateinit var binding: DialogBinding
    /**
     * The view model is resolved lazily on first access. Touching it before the fragment is
     * attached to an activity throws.
     */
    val viewModel : FileActions by activityViewModels()

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // For example, a 1080 px wide display gives a 972 px dialog, whatever the window's own
            // size.
            window?.setLayout((Resources.getSystem().displayMetrics.widthPixels * .9).toInt(),  ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eTextTagName = ViewFinder.findChildViewById(view, R.id.eTextTagName) as AppCompatEditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.eTextTagName))
        val txtCancel = ViewFinder.findChildViewById(view, R.id.txtCancel) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtCancel))
        val txtDone = ViewFinder.findChildViewById(view, R.id.txtDone) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtDone))
        // txtMsg and txtTitle are only checked for presence and are not kept, so a layout without
        // them still fails here.
        ViewFinder.findChildViewById(view, R.id.txtMsg) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtMsg))
        ViewFinder.findChildViewById(view, R.id.txtTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtTitle))
        // The layout root is expected to be a LinearLayout
        view as LinearLayout

        // first is the edit text, second cancel and third done. The listeners and setText below
        // depend on this order.
        binding = DialogBinding(eTextTagName, txtCancel, txtDone, 18)


        (binding.first as AppCompatEditText).setText(filesData.title)
        (binding.third as TextView).setOnClickListener(RenameDialogClickListener(this, 0))
        (binding.second as TextView).setOnClickListener(RenameDialogClickListener(this, 1))
        (binding.first as AppCompatEditText).text
    }
}
