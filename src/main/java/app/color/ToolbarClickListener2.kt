/*
 * A single click listener whose mode selects a toolbar action. Mode 0 jumps to the last page, 1
 * toggles ink drawing, and 2 deletes the selection. Mode 3 and any other value open a centered
 * list popup for choosing line color or line thickness. Both popups come from
 * TaggedHolder.inflatePopup: primary is the popup root, secondary the list and tertiary the title.
 * Item selection is routed to an ItemSelectHandler that is given the popup.
 */
package app.color

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import app.core.TaggedHolder
import app.popup.ItemSelectHandler
import app.popup.ItemSelectHandler as EditorPopupHost
import com.artifex.sonui.editor.DocView
import com.brivenia.editorSDK.CustomEditorActivity

class ToolbarClickListener2(
    private val activity: CustomEditorActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            // The null-safe access makes the click do nothing when no document view is available.
            0 -> activity.documentViewOrNull?.lastPage()
            1 -> {
                // Toggles between ink drawing and no annotation mode; the toolbar is then
                // refreshed to show the new state.
                if (!activity.documentView.isDrawModeOn) {
                    activity.documentView.setDrawModeOn(DocView.AnnotMode.INK)
                } else {
                    activity.documentView.setDrawMode(DocView.AnnotMode.NONE)
                }
                activity.updateToolbar()
            }
            2 -> activity.documentViewOrNull?.deleteSelection()
            3 -> {
                val holder = TaggedHolder.inflatePopup(LayoutInflater.from(activity))
                val layout = holder.primary as LinearLayout
                // The popup is sized to its list.
                val popup = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                popup.isFocusable = true
                // A transparent background (color 0) is set, so only the inflated layout's own
                // look shows.
                popup.setBackgroundDrawable(ColorDrawable(0))
                (holder.tertiary as TextView).text = "Choose Line Color"
                // The color popup passes code 12 to the handler; the thickness popup passes 14.
                val handler = ItemSelectHandler(12, activity, popup)
                val adapter = FontListAdapter(activity, EditorGlobals.colors, handler)
                (holder.secondary as ListView).adapter = adapter
                // view!! throws if the click arrives with a null view.
                popup.showAtLocation(view!!, Gravity.CENTER, 0, 0)
            }
            else -> {
                val sid2 = CustomEditorActivity.sessionId
                val holder = TaggedHolder.inflatePopup(LayoutInflater.from(activity))
                val layout = holder.primary as LinearLayout
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, the same sizing as the color popup.
                val popup = PopupWindow(layout, -2, -2)
                popup.isFocusable = true
                popup.setBackgroundDrawable(ColorDrawable(0))
                (holder.tertiary as TextView).text = "Choose Line Thickness"
                // The five thickness values appear in the list in this order.
                val thicknessArr = arrayOf(1.0f, 8.0f, 12.0f, 24.0f, 36.0f)
                val handler = EditorPopupHost(14, activity, popup)
                val adapter = FontListAdapter(activity, thicknessArr, handler, 1)
                (holder.secondary as ListView).adapter = adapter
                popup.showAtLocation(view!!, Gravity.CENTER, 0, 0)
            }
        }
    }
}
