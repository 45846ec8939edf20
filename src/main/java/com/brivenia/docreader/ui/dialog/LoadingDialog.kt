/*
 * Shows the loading_dialog layout as a dialog whose window has a see-through background, fills the
 * screen width and is as tall as its content.
 */
package com.brivenia.docreader.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

class LoadingDialog : DialogFragment(R.layout.loading_dialog) {

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Clearing the window background leaves only what the layout itself draws, so the
            // default dialog frame does not show around it.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout root is expected to be a FrameLayout
        view as FrameLayout
    }
}
