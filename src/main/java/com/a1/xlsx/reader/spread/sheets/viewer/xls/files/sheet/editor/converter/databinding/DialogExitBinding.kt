/*
 * Holds dialog_exit's root, its native ad container and its cancel and exit buttons, found by id
 * from the inflated view.
 */
package com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import databinding.need

/** dialog_exit: the native ad container and the two buttons. */
class DialogExitBinding(val root: View, val nativeContainer: FrameLayout, val cancel: Button, val exit: Button) {
    companion object {
        /**
         * JvmStatic lets Java call DialogExitBinding.bind(view) directly.
         */
        @JvmStatic
        fun bind(view: View) = DialogExitBinding(view, view.need(R.id.nativeContainer), view.need(R.id.cancel), view.need(R.id.exit))
    }
}
