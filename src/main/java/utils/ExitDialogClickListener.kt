package utils

import android.view.View
import com.brivenia.ads_module.utils.ExitDialog

/** The exit dialog's buttons: 0 = cancel (dismiss, stay), 1 = exit (close the app). */
class ExitDialogClickListener(private val dialog: ExitDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) dialog.requireActivity().finishAffinity() else dialog.dismiss()
    }
}
