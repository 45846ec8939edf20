package j6

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ads.OpenFileAction
import app.files.FileUtils
import com.brivenia.docreader.ui.fragment.FilesFragment

/** Opens the document picked from storage, Drive or Dropbox (copied to the cache first). */
class PickerResultCallback(private val f: FilesFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data ?: return
        val ctx = f.context ?: return
        if (result.resultCode == Activity.RESULT_OK) OpenFileAction(ctx, FileUtils.copyUriToCache(ctx, uri), false).call()
    }
}
