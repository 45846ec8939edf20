/*
 * Shows a dialog offering a tool. ToolType chooses the title text and colour, the icon, the tint
 * of the startFreeTrail button and an analytics event name. A recognised action then replaces only
 * the title and the event name. The dialog is 90% of the display wide. The chosen event name goes
 * to ClickHandler, with code 4, through a Ref.ObjectRef. The close icon uses ViewActionListener
 * with code 12.
 */
package com.brivenia.docreader.ui.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.ads.ViewActionListener
import app.documents.ToolType
import ui.action.ClickHandler
import bindings.ProToolBinding
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import kotlin.jvm.internal.Ref
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * action defaults to "", and neither "" nor null matches any case of the second when. In that case
 * only toolType picks the title and event name. Both are kept in the arguments, so a dialog the
 * system re-creates shows the same tool.
 */
class ProToolDialog() : DialogFragment(R.layout.pro_tool_dialog){
    /**
     * The values go into the arguments Bundle because the fragment manager re-creates the dialog
     * through the no-arg primary constructor.
     */
    constructor(toolType: ToolType, action: String? = "") : this() {
        arguments = Bundle().apply { putSerializable("toolType", toolType); putString("action", action) }
    }

    /**
     * The getter reads the arguments on every access. requireArguments throws if no arguments were
     * set, and the cast throws if toolType is absent.
     */
    private val toolType: ToolType get() = requireArguments().getSerializable("toolType") as ToolType
    /**
     * getString gives null when the key is absent, and a null action matches no case below.
     */
    private val action: String? get() = requireArguments().getString("action")

    private lateinit var binding : ProToolBinding
    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width comes from the system display metrics, not from the window. For example, a
            // 1080 px wide display gives (1080 * .9).toInt() = 972 px.
            window?.setLayout((Resources.getSystem().displayMetrics.widthPixels * .9).toInt(),  ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup throws with the missing resource name, so a layout lacking any of these four
        // views fails when the view is created.
        val imvCloseEPD = ViewFinder.findChildViewById(view, R.id.imvCloseEPD) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imvCloseEPD))
        val mainIcon = ViewFinder.findChildViewById(view, R.id.mainIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mainIcon))
        val startFreeTrail = ViewFinder.findChildViewById(view, R.id.startFreeTrail) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.startFreeTrail))
        val title = ViewFinder.findChildViewById(view, R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        // The layout root is expected to be a LinearLayout
        view as LinearLayout

        // The binding's fields are read back through casts, so the argument order here must match
        // the properties used below.
        binding = ProToolBinding(imvCloseEPD, mainIcon, startFreeTrail, title)
        // This value stays only when toolType falls into the else branch and action matches no
        // case.
        var eventName = "splash_android_v1"
        // Each branch sets the title text and colour, the button tint and the icon. SIGN and
        // DOCX_TO_PDF reuse the PDF colour and icon, and PDF_TO_DOCX reuses the DOCX ones.
        when (toolType) {
            ToolType.DOCX -> {
                (binding.title as TextView).setText(getString(R.string.create_new_document))
                (binding.title as TextView).setTextColor(resources.getColor(R.color.color_docx, null))
                (binding.startFreeTrail as AppCompatTextView).setBackgroundTintList(resources.getColorStateList(R.color.color_docx,null))
                (binding.mainIcon as ImageView).setImageResource(R.drawable.img_docx_pro)
                eventName = "editor_pro_dialog_docx_android_v1"
            }
            ToolType.XLSX -> {
                (binding.title as TextView).setText(getString(R.string.create_new_sheet))
                (binding.title as TextView).setTextColor(resources.getColor(R.color.color_xls, null))
                (binding.startFreeTrail as AppCompatTextView).setBackgroundTintList(resources.getColorStateList(R.color.color_xls,null))
                (binding.mainIcon as ImageView).setImageResource(R.drawable.img_xls_pro)
                eventName = "editor_pro_dialog_xls_android_v1"
            }
            ToolType.PPTX -> {

                (binding.title as TextView).setText(getString(R.string.create_new_slide))
                (binding.title as TextView).setTextColor(resources.getColor(R.color.color_ppt, null))
                (binding.startFreeTrail as AppCompatTextView).setBackgroundTintList(resources.getColorStateList(R.color.color_ppt,null))
                (binding.mainIcon as ImageView).setImageResource(R.drawable.img_ppt_pro)
                eventName = "editor_pro_dialog_ppt_android_v1"
            }
            ToolType.PDF -> {
                (binding.title as TextView).setText(getString(R.string.create_new_pdf))
                (binding.title as TextView).setTextColor(resources.getColor(R.color.color_pdf, null))
                (binding.startFreeTrail as AppCompatTextView).setBackgroundTintList(resources.getColorStateList(R.color.color_pdf,null))
                (binding.mainIcon as ImageView).setImageResource(R.drawable.img_pdf_pro)
                eventName = "editor_pro_dialog_pdf_android_v1"
            }
            ToolType.SIGN -> {
                (binding.title as TextView).setText(getString(R.string.e_sign_tools))
                (binding.title as TextView).setTextColor(resources.getColor(R.color.color_pdf, null))
                (binding.mainIcon as ImageView).setImageResource(R.drawable.img_pdf_pro)
                eventName = "e_signature_v1"
                (binding.startFreeTrail as AppCompatTextView).setBackgroundTintList(resources.getColorStateList(R.color.color_pdf,null))
            }
            ToolType.DOCX_TO_PDF -> {
                (binding.title as TextView).setTextColor(resources.getColor(R.color.color_pdf, null))
                (binding.title as TextView).setText(getString(R.string.to_convert_docx_to_pdf))
                (binding.mainIcon as ImageView).setImageResource(R.drawable.img_pdf_pro)
                eventName = "editor_pro_dialog_docx_to_pdf_android_v1"
                (binding.startFreeTrail as AppCompatTextView).setBackgroundTintList(resources.getColorStateList(R.color.color_pdf,null))
            }
            ToolType.PDF_TO_DOCX -> {
                (binding.title as TextView).setTextColor(resources.getColor(R.color.color_docx, null))
                (binding.title as TextView).setText(getString(R.string.to_convert_pdf_to_docx))
                (binding.mainIcon as ImageView).setImageResource(R.drawable.img_docx_pro)
                (binding.startFreeTrail as AppCompatTextView).setBackgroundTintList(resources.getColorStateList(R.color.color_docx,null))
                eventName = "editor_pro_dialog_pdf_to_docx_android_v1"
            }
            else -> {}
        }
        // This runs after the ToolType branch, so a matching action replaces the title and event
        // name but keeps the colours and icon. For example, XLSX with "PRINT" shows
        // to_print_your_document in color_xls and logs editor_print_file_android_v1.
        when(action){
            "SAVE_AS"->{
                (binding.title as TextView).setText(getString(R.string.to_save_your_document_as_pdf))
                eventName = "editor_save_as_pdf_android_v1"
            }
            "SAVE"->{
                (binding.title as TextView).setText(getString(R.string.to_save_you_document))
                eventName = "editor_save_file_android_v1"
            }
            "PRINT"->{
                (binding.title as TextView).setText(getString(R.string.to_print_your_document))
                eventName = "editor_print_file_android_v1"
            }
            "SHARE"->{
                (binding.title as TextView).setText(getString(R.string.to_share_your_document))
                eventName = "editor_share_file_android_v1"
            }
        }

        // The click handler reads the event name through a shared reference
        (binding.startFreeTrail as AppCompatTextView).setOnClickListener(ClickHandler(4,this,Ref.ObjectRef<String>().apply { element = eventName }))
        (binding.imvCloseEPD as ImageView).setOnClickListener(ViewActionListener(this,12))
    }
}
