package app.ads

import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.billing.BackgroundTask
import com.brivenia.docreader.ui.dialog.PermissionDialog

/** Back from the all-files access screen (kind 17): with access granted, the dialog's task runs. */
class PermissionResultCallback(private val kind: Int, private val dialog: PermissionDialog, private val task: BackgroundTask?) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) task?.call()
    }
}
