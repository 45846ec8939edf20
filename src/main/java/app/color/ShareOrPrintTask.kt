/*
 * Callable run for its side effect. Mode 0 opens the share screen with the document's path, like
 * EditorCallback mode 1. Any other mode prints the document view.
 */
package app.color

import com.brivenia.docreader.ui.activity.ShareFileActivity
import com.brivenia.editorSDK.CustomEditorActivity
import android.content.Intent
import java.util.concurrent.Callable

class ShareOrPrintTask(
    private val activity: CustomEditorActivity,
    private val mode: Int
) : Callable<Void> {
    override fun call(): Void? {
        if (mode == 0) {
            val context = EditorGlobals.appContext
            if (context != null) {
                val path = activity.fileUri?.path ?: ""
                val share = Intent(activity, ShareFileActivity::class.java)
                share.putExtra("file_path", path)
                context.startActivity(share)
            }
        } else {
            activity.documentView.print()
        }
        // Void has no instances, so null is the only return value.
        return null
    }
}
