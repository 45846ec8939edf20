/*
 * Receives document lifecycle callbacks from the editor's document view and applies their effects
 * to the hosting CustomEditorActivity. On page loads it captures the view's starting scale and
 * installs a go-back handler, each only once, using fields on the activity as guards. A password
 * request opens a masked text dialog whose buttons and cancel action are handled by separate
 * listener classes. Any view change refreshes the toolbar.
 */
package app.color

import android.app.AlertDialog
import android.graphics.Rect
import android.text.InputType
import android.util.Log
import android.widget.EditText
import app.ads.CancelListener
import app.ads.DialogActionListener
import app.ads.DialogClickListener
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.artifex.sonui.editor.DocumentListener
import com.brivenia.editorSDK.CustomEditorActivity

class DocumentEventListener(private val activity: CustomEditorActivity) : DocumentListener {
    override fun onDocCompleted() {
        Log.d("DocumentListener", "onDocCompleted pages= ${activity.documentView.pageCount}")
    }

    override fun onPageLoaded(pageNum: Int) {
        // -1.0f means no scale has been captured yet, so only the first page load copies the
        // view's scale and later loads keep it.
        if (activity.scaleFactor == -1.0f) {
            activity.scaleFactor = activity.documentView.scaleFactor
        }
        Log.d("DocumentListener", "onPageLoaded pages= ${activity.documentView.pageCount}")
        // The flag stops the handler from being set again on every page load; EditorCallback's
        // handleGoBack does not depend on the mode passed here.
        if (!activity.handlerInstalled) {
            activity.handlerInstalled = true
            activity.documentView.setGoBackHandler(EditorCallback(activity, 4))
        }
    }

    override fun onPasswordRequired() {
        Log.d("DocumentListener", "onPasswordRequired")
        val dialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        dialog.setTitle("Password:")
        // The password variation masks the typed password.
        val editText = EditText(activity).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD }
        dialog.setView(editText)
        dialog.setPositiveButton("OK", DialogClickListener(3, activity, editText))
        dialog.setNegativeButton("Cancel", DialogActionListener(activity, 1))
        dialog.setOnCancelListener(CancelListener(activity, 1))
        dialog.show()
    }

    /**
     * All arguments are ignored; the toolbar is rebuilt from the activity's own state.
     */
    override fun onViewChanged(scale: Float, scrollX: Int, scrollY: Int, selectionRect: Rect?) {
        activity.updateToolbar()
    }
}
