package ea

import android.app.Activity
import app.color.AppGlobals
import app.color.DialogActionListener

/** Kind 23: the conversion success dialog's listener; "open" opens [file] in the main screen, both buttons close [activity]. */
class ItemSelectHandler(val kind: Int, val activity: Activity, val file: Any?) : DialogActionListener {
    override fun onConfirm() {
        AppGlobals.mainActivity?.openFile(file.toString())
        activity.finish()
    }

    override fun onDismiss() {
        activity.finish()
    }
}
