/*
 * A dialog fragment on the conversion-success layout whose two buttons forward to one listener
 * type, told apart by index: 0 for open and 1 for close.
 */
package com.brivenia.editorSDK

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.color.DialogActionListener
import app.color.DialogButtonListener
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

/** Told a tool's result is written: "open" (listener.onConfirm) or close (listener.onDismiss). */
class ConversionSuccessDialog(@JvmField val actionListener: DialogActionListener?) : DialogFragment(R.layout.dialog_conversion_success) {
    /**
     * The no-argument constructor lets the fragment manager recreate the dialog; a dialog made
     * this way has a null listener.
     */
    constructor() : this(null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnOpen).setOnClickListener(DialogButtonListener(this, 0))
        view.findViewById<View>(R.id.btnClose).setOnClickListener(DialogButtonListener(this, 1))
    }
}
