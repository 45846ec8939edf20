package com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.databinding

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import databinding.need

/** fragment_paywall: the paywall host, with the progress shown while it loads and the dismiss button. */
class FragmentPaywallBinding(val root: RelativeLayout, val progressBar: ProgressBar, val dismissButton: Button) {
    companion object {
        fun bind(view: View) = FragmentPaywallBinding(view as RelativeLayout, view.need(R.id.progressBar), view.need(R.id.dismissButton))
    }
}
