/*
 * Sends taps on the editor's toolbar, search bar and format controls to the CustomEditorActivity
 * passed in, using the action code from the constructor; codes 0 to 28 are handled explicitly and
 * any other code jumps to the first page. Tab buttons log an event and let the activity switch
 * tabs through onTabSelected. Editing and search codes call documentView. Formatting codes change
 * the officeView selection and then call updateFormatButtons, so the buttons show the new state.
 * Two codes build popups: the file actions popup, whose buttons get FilePopupClickListener
 * instances sharing that popup, and a font chooser backed by FontListAdapter.
 */
package app.color

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.databinding.LayoutFileTabPopupBinding
import com.artifex.solib.HorizontalAlignment as e1_2
import com.google.androidbrowserhelper.trusted.LauncherActivity
import com.brivenia.editorSDK.CustomEditorActivity
import androidx.core.content.ContextCompat as ResourceHelper
import app.popup.ItemSelectHandler as ActionCallback
import app.analytics.AnalyticsHelper
import app.core.TaggedHolder

// The action code picks which editor toolbar button this listener serves.
class ToolbarClickListener(val activity: CustomEditorActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val editor = activity
        when (action) {
            0 -> {
                AnalyticsHelper.logEvent("event_app_editor_screen_edit_clicked", null)
                editor.onTabSelected(view)
            }
            1 -> {
                // A null from getSelectedText leads to the hint toast. Any non-null result, even
                // an empty string, is copied as plain text with a null label.
                editor.documentView.getSelectedText()?.let {
                    val cm = editor.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText(null, it))
                    val msg = "Copied to clipboard"
                    Toast.makeText(editor, msg, Toast.LENGTH_SHORT).show()
                }
                    ?: Toast.makeText(editor, "No text is selected. Please select using double tap.", Toast.LENGTH_SHORT)
                        .show()
            }
            2 -> {
                AnalyticsHelper.logEvent("event_app_editor_screen_tools_clicked", null)
                editor.onTabSelected(view)
            }
            3 -> editor.documentView.deleteSelectedText()
            4 -> editor.documentView.clearSelection()
            5 -> {
                // Toggles the collapsible panel. Any state other than GONE, including INVISIBLE,
                // counts as shown and gets hidden, and the tapped button's background follows the
                // state.
                if (editor.binding.collapsiblePanel.visibility == View.GONE) {
                    editor.binding.collapsiblePanel.visibility = View.VISIBLE
                    view.background = ResourceHelper.getDrawable(editor, R.drawable.ic_button_bg_selected)
                } else {
                    editor.binding.collapsiblePanel.visibility = View.GONE
                    view.background = ResourceHelper.getDrawable(editor, R.drawable.transparent_button)
                }
            }
            // Alignment codes 6 to 8 act on officeView; when it is null, nothing happens.
            6 -> editor.officeView?.setSelectionHorizontalAlignment(e1_2.HORIZONTAL_ALIGN_LEFT)
            7 -> editor.officeView?.setSelectionHorizontalAlignment(e1_2.HORIZONTAL_ALIGN_RIGHT)
            8 -> editor.officeView?.setSelectionHorizontalAlignment(e1_2.HORIZONTAL_ALIGN_CENTER)
            9 -> editor.binding.searchInput.text?.clear()
            10 -> {
                // The test reduces to a non-empty check, so text made only of spaces, such as "
                // ", is still searched forward.
                editor.binding.searchInput.text?.let {
                    if (it.isNotEmpty() || !it.isBlank()) editor.documentView.searchForward(
                        it.toString()
                    )
                }
            }
            11 -> {
                val doc = editor.officeView
                // Toggles italic by reading and then writing the selection property. With no
                // officeView, only the button refresh runs.
                if (doc != null) doc.selectionIsItalic = !doc.selectionIsItalic
                editor.updateFormatButtons()
            }
            12 -> {
                editor.binding.searchInput.text?.let {
                    // Searches backward under the same non-empty test as code 10.
                    if (it.isNotEmpty() || !it.isBlank()) editor.documentView.searchBackward(
                        it.toString()
                    )
                }
            }
            13 -> editor.documentView.undo()
            14 -> {
                AnalyticsHelper.logEvent("event_app_editor_screen_selection_clicked", null)
                editor.onTabSelected(view)
            }
            15 -> editor.documentView.redo()
            16 -> {
                AnalyticsHelper.logEvent("event_app_editor_movable_button_clicked", null)
                // A new popup is inflated on every tap, and its four icons are tinted with
                // editor.tintColor.
                val binding = LayoutFileTabPopupBinding.inflate(LayoutInflater.from(editor))
                binding.saveButtonImg.backgroundTintList = ColorStateList.valueOf(editor.tintColor)
                binding.printButtonImg.backgroundTintList = ColorStateList.valueOf(editor.tintColor)
                binding.saveAsButtonImg.backgroundTintList = ColorStateList.valueOf(editor.tintColor)
                binding.shareButtonImg.backgroundTintList = ColorStateList.valueOf(editor.tintColor)
                val fileTabPopup = PopupWindow(
                    binding.root,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                fileTabPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The .pdf match is case-sensitive because ignoreCase is false. A URI ending in
                // ".pdf" hides the save-as button, while one ending in ".PDF" keeps it.
                editor.fileUri?.let {
                    val path = it.toString()
                    if (path.endsWith(".pdf", false)) FileActions.hide(binding.saveAsButton)
                }
                // Focusable so the popup receives input, such as the back key, ahead of the
                // activity.
                fileTabPopup.isFocusable = true
                AnalyticsHelper.logEvent("event_app_editor_file_action_popup_shown", null)
                // All four listeners share fileTabPopup, so each one can dismiss it after starting
                // its action.
                binding.saveButton.setOnClickListener(FilePopupClickListener(editor, fileTabPopup, 0))
                binding.saveAsButton.setOnClickListener(FilePopupClickListener(editor, fileTabPopup, 1))
                binding.printButton.setOnClickListener(FilePopupClickListener(editor, fileTabPopup, 2))
                binding.shareButton.setOnClickListener(FilePopupClickListener(editor, fileTabPopup, 3))
                fileTabPopup.showAsDropDown(view, Gravity.CENTER, 0, 0)
            }
            17 -> {
                // A modified document opens the activity's unsaved-changes popup instead of
                // closing; an unmodified one finishes at once.
                if (editor.documentView.isDocumentModified()) editor.showUnsavedChangesPopup(editor, view)
                else editor.finish()
            }
            18 -> {
                AnalyticsHelper.logEvent("event_app_editor_screen_edit_pdf_clicked", null)
                // LauncherActivity from androidbrowserhelper opens the store page URL set as the
                // intent data.
                val i = Intent(editor, LauncherActivity::class.java)
                i.data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.viewer")
                editor.startActivity(i)
            }
            19 -> {
                AnalyticsHelper.logEvent("event_app_editor_screen_add_image_clicked", null)
                // The image picker accepts any MIME type, with ImageInsertListener passed as the
                // listener.
                editor.officeView?.launchGetImage("*/*", ImageInsertListener(editor))
            }
            20 -> {
                AnalyticsHelper.logEvent("event_app_editor_screen_annotate_clicked", null)
                editor.onTabSelected(view)
            }
            21 -> {
                AnalyticsHelper.logEvent("event_app_editor_screen_pages_clicked", null)
                editor.onTabSelected(view)
            }
            22 -> {
                val doc = editor.officeView
                if (doc != null) doc.selectionIsUnderlined = !doc.selectionIsUnderlined
                editor.updateFormatButtons()
            }
            // Switches tab without logging an analytics event, unlike the other tab codes.
            23 ->  editor.onTabSelected(view)
            24 -> {
                val list = editor.officeView?.fontList
                // inflatePopup returns the layout parts as primary, secondary and tertiary. They
                // are cast to the root LinearLayout, the ListView and the title TextView, and a
                // layout with other view types would throw ClassCastException.
                val fontViews = TaggedHolder.inflatePopup(LayoutInflater.from(editor))
                val fontListView = fontViews.secondary as ListView
                val title = fontViews.tertiary as TextView
                val fontListPopUp = PopupWindow(fontViews.primary as LinearLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    isFocusable = true
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                title.text = "Choose Font"
                // With no officeView, the font list is null, so the adapter is null and the popup
                // opens empty. ActionCallback code 14 is given the popup itself.
                fontListView.adapter = list?.let { FontListAdapter (editor, it, ActionCallback(14, editor, fontListPopUp,false), 2) }
                fontListPopUp.showAtLocation(view, Gravity.CENTER, 0, 0)
                // The button refresh runs right after the popup is shown, before any font is
                // picked.
                editor.updateFormatButtons()
            }
            25 -> {
                val size = editor.officeView?.selectionFontSize
                // The size rises by 1 only when it is known and positive, so 11 becomes 12. A null
                // or zero size is left as it is.
                if (size != null && size > 0) editor.officeView?.selectionFontSize = size + 1
                editor.updateFormatButtons()
            }
            26 -> {
                val size = editor.officeView?.selectionFontSize
                // The size falls by 1 under the same test, so 12 becomes 11. Size 1 becomes 0, and
                // after that further decreases are skipped.
                if (size != null && size > 0) editor.officeView?.selectionFontSize = size - 1
                editor.updateFormatButtons()
            }
            27 -> {
                val doc = editor.officeView
                if (doc != null) doc.selectionIsBold = !doc.selectionIsBold
                editor.updateFormatButtons()
            }
            28 -> {
                val doc = editor.officeView
                doc?.apply {
                    // Flips the page list between shown and hidden, based on isPageListVisible.
                    if (isPageListVisible) hidePageList()
                    else showPageList()
                }
            }
            else -> editor.officeView?.firstPage()

        }
    }
}
