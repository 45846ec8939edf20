package app.regex

import android.app.Activity
import android.widget.Toast
import app.color.AppGlobals
import java.io.File

/** Told the saved file (null when the save failed); kind 3 is the e-sign screen: open the result, then close. */
class SaveCallback(val activity: Activity, val kind: Int) : (File?) -> Unit {
    override fun invoke(file: File?) {
        if (file == null) {
            Toast.makeText(activity, "Failed to save PDF", Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(activity, "PDF saved", Toast.LENGTH_SHORT).show()
        AppGlobals.mainActivity?.openFile(file.path)
        activity.finish()
    }
}
