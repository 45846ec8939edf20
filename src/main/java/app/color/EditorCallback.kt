/*
 * One object serves three SDK callback roles: save-finished done(), save/export onComplete(), and
 * back navigation. The mode affects only done(). Mode 1 opens the share screen after a successful
 * save, mode 2 only shows a toast, and any other mode shows a toast and closes the activity on
 * success. handleGoBack and onComplete behave the same for every mode.
 */
package app.color

import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.artifex.solib.SODocSaveListener
import com.artifex.sonui.editor.DocumentView
import com.artifex.sonui.editor.NUIDocView
import com.brivenia.docreader.ui.activity.ShareFileActivity
import com.brivenia.editorSDK.CustomEditorActivity

class EditorCallback(
    private val activity: CustomEditorActivity,
    private val mode: Int
) : SODocSaveListener, DocumentView.OnSaveListener, NUIDocView.GoBackHandler {

    override fun done(result: Boolean) {
        when (mode) {
            1 -> {
                if (result) {
                    // The share screen starts only when the global app context is set; otherwise a
                    // successful save ends without any feedback.
                    val context = EditorGlobals.appContext
                    if (context != null) {
                        // A null file URI gives an empty "file_path" extra rather than skipping
                        // the launch.
                        val path = activity.fileUri?.path ?: ""
                        val share = Intent(activity, ShareFileActivity::class.java)
                        share.putExtra("file_path", path)
                        context.startActivity(share)
                    }
                }
            }
            2 -> {
                if (result) {
                    Toast.makeText(activity, "Saved Successfully", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "Not saved yet.", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                if (result) {
                    Toast.makeText(activity.applicationContext, "File Saved Successfully.", Toast.LENGTH_SHORT).show()
                    activity.finish()
                } else {
                    Toast.makeText(activity.applicationContext, "File isn't saved.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun handleGoBack(): Boolean {
        // A modified document goes to the activity's save prompt, anchored on documentViewHolder;
        // an unmodified one closes at once.
        if (activity.documentView.isDocumentModified) {
            val root = activity.binding.documentViewHolder
            activity.showModifiedPrompt(activity, root)
        } else {
            activity.finish()
        }
        // Returns true in both branches, so the view always treats back as handled.
        return true
    }

    override fun onComplete(result: Int, errorCode: Int) {
        // Only 0 counts as success; any other result shows a failure toast and logs errorCode.
        if (result == 0) {
            Toast.makeText(activity, "File Successfully saved in A1Office Folder.", Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(activity, "Sorry, we are facing issues exporting this file.", Toast.LENGTH_SHORT).show()
        Log.e("Editor", "File Export Failed: $errorCode ")
    }
}
