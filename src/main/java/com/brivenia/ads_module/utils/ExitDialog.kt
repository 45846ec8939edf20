/*
 * Shows an exit-confirmation dialog at full width, logs that it was shown, and fills the native
 * container with a native ad for the "Home_Exit_Dialog" placement. Both buttons use
 * ExitDialogClickListener, and the integer argument picks the action.
 */
package com.brivenia.ads_module.utils

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.analytics.AnalyticsHelper
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.databinding.DialogExitBinding
import utils.ExitDialogClickListener
import ads.AdHelper

class ExitDialog : DialogFragment(R.layout.dialog_exit) {

    override fun getTheme(): Int = R.style.MyDialog

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Taps outside the dialog don't close it, and this call has no effect on the back key.
        dialog?.setCanceledOnTouchOutside(false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DialogExitBinding.bind(view)

        AnalyticsHelper.logEvent("event_app_exit_dialog_shown", null)

        AdHelper.showNativeAd(
            binding.nativeContainer,
            "Home_Exit_Dialog"
        )

        // 0 marks cancel and 1 marks exit, so both buttons share one listener class.
        binding.cancel.setOnClickListener(ExitDialogClickListener(this, 0))
        binding.exit.setOnClickListener(ExitDialogClickListener(this, 1))
    }
}
