/*
 * Applies a chosen line thickness to the editor's document view and then closes the popup. The
 * adapter's host must be an ItemSelectHandler whose activity is a CustomEditorActivity and whose
 * popup is a PopupWindow, or a cast fails.
 */
package app.color

import android.view.View
import android.widget.PopupWindow
import app.popup.ItemSelectHandler as EditorPopupHost
import com.artifex.sonui.editor.DocumentView
import com.brivenia.editorSDK.CustomEditorActivity

/**
 * Click listener that changes the line thickness based on
 * the user's selection.
 */
class ThicknessClickListener(val adapter: EditorOptionsAdapter, val thickness: Float) : View.OnClickListener {
    override fun onClick(view: View) {
        val host = adapter.host as EditorPopupHost
        val editor: DocumentView = (host.activity as CustomEditorActivity).documentView
        editor.setLineThickness(thickness)
        val window = host.popup as PopupWindow
        window.dismiss()
    }
}
