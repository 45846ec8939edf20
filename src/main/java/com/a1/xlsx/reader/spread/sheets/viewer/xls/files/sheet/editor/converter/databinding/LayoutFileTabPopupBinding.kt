/*
 * Inflates the editor's file popup and looks up its four buttons and their icons once, when the
 * binding is built.
 */
package com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.databinding

import android.view.LayoutInflater
import android.view.View
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

/** layout_file_tab_popup: the editor's file actions (save, save as, print, share) and their icons. */
class LayoutFileTabPopupBinding(val root: View) {
    /**
     * A missing id makes findViewById return null, which fails this non-null View property with a
     * NullPointerException at construction.
     */
    val saveButton: View = root.findViewById(R.id.saveButton)
    val saveAsButton: View = root.findViewById(R.id.saveAsButton)
    val printButton: View = root.findViewById(R.id.printButton)
    val shareButton: View = root.findViewById(R.id.shareButton)
    val saveButtonImg: View = root.findViewById(R.id.saveButtonImg)
    val saveAsButtonImg: View = root.findViewById(R.id.saveAsButtonImg)
    val printButtonImg: View = root.findViewById(R.id.printButtonImg)
    val shareButtonImg: View = root.findViewById(R.id.shareButtonImg)

    companion object {
        // Inflated without a parent, so the root is a standalone view for a popup and its layout_
        // attributes are not applied.
        @JvmStatic fun inflate(inflater: LayoutInflater) =
            LayoutFileTabPopupBinding(inflater.inflate(R.layout.layout_file_tab_popup, null, false))
    }
}
