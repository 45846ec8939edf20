package app.callbacks

import android.graphics.BitmapFactory
import android.net.Uri
import com.artifex.sonui.editor.Utilities
import ub.SelectImageDialog

/** The gallery pick of SelectImageDialog (kind 24): the chosen image becomes the dialog's bitmap, then the dialog closes. */
class ResultCallback(private val dialog: SelectImageDialog, private val kind: Int) : Utilities.SelectContentListener {
    override fun onContentSelected(uri: Uri?) {
        if (uri == null) return
        dialog.context.contentResolver.openInputStream(uri)?.use { dialog.selectedBitmap = BitmapFactory.decodeStream(it) }
        dialog.dismiss()
    }
}
