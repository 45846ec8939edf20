/*
 * Shows a bottom sheet with four document-type buttons and passes each tap to a
 * HomeToolsClickListener built with this sheet and a code from 0 to 3. onStart makes the dialog
 * window background transparent. onViewCreated finds the four TextViews below the inflated root
 * and wraps them in a HomeToolsBinding. It then logs an analytics event and attaches the
 * listeners. The binding is assigned only when every view is found; otherwise the method throws,
 * and binding stays uninitialized.
 */
package com.brivenia.docreader.ui.bottomSheet

import app.analytics.AnalyticsHelper
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.activityViewModels

import bindings.HomeToolsBinding

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.documents.FileViewModel

import app.menu.HomeToolsClickListener

import androidx.viewbinding.ViewBindings as ViewUtils

class HomeToolsBottomSheet : BottomSheetDialogFragment(R.layout.home_bottom_sheet_layout) {

    /**
     * Obtained lazily from the hosting activity, so every fragment of that activity using
     * activityViewModels gets the same FileViewModel; the first access must happen while the
     * fragment is attached.
     */
    val viewModel by activityViewModels<FileViewModel>()

    /**
     * Assigned only on the success path of onViewCreated; reading it earlier, or after a failed
     * lookup, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeToolsBinding

    override fun onStart() {
        super.onStart()
        // Runs on every start, once the dialog exists; ColorDrawable(0) is a fully transparent
        // colour, so the window paints nothing behind the layout, and the ?. calls skip this when
        // there is no dialog or window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Look up every required child view; a missing one is reported by its resource name
        var missingId = R.id.docx_button
        // findChildViewById searches the root's children and returns null rather than throwing,
        // which lets each nested if fall through to the throw at the end.
        val docxButton = ViewUtils.findChildViewById(view, R.id.docx_button) as TextView?
        if (docxButton != null) {
            missingId = R.id.pdf_button
            val pdfButton = ViewUtils.findChildViewById(view, R.id.pdf_button) as TextView?
            if (pdfButton != null) {
                missingId = R.id.ppt_button
                val pptButton = ViewUtils.findChildViewById(view, R.id.ppt_button) as TextView?
                if (pptButton != null) {
                    missingId = R.id.xls_button
                    val xlsButton = ViewUtils.findChildViewById(view, R.id.xls_button) as TextView?
                    if (xlsButton != null) {
                        // Throws ClassCastException unless the layout root is a LinearLayout, so
                        // it acts as one more check before the binding is built.
                        view as LinearLayout
                        // Views go into the binding in docx, pdf, ppt, xls order, while the
                        // listener codes below run docx 0, pdf 1, xls 2, ppt 3, so ppt and xls
                        // swap places between the two.
                        binding = HomeToolsBinding(docxButton, pdfButton, pptButton, xlsButton, 9)
                        // Logged only after all four lookups succeed, so a layout missing a button
                        // records no event.
                        AnalyticsHelper.logEvent("event_app_home_fab_bottom_sheet_shown", null)

                        with(binding) {
                            (docxButton as TextView).setOnClickListener(HomeToolsClickListener(this@HomeToolsBottomSheet, 0))
                            (pdfButton as TextView).setOnClickListener(HomeToolsClickListener(this@HomeToolsBottomSheet, 1))
                            (xlsButton as TextView).setOnClickListener(HomeToolsClickListener(this@HomeToolsBottomSheet, 2))
                            (pptButton as TextView).setOnClickListener(HomeToolsClickListener(this@HomeToolsBottomSheet, 3))
                        }
                        return
                    }
                }
            }
        }
        // missingId holds the id set just before the failing lookup; with docx and pdf found but
        // ppt absent it is R.id.ppt_button, and the message carries that id's full
        // package:type/entry resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
