/*
 * Binds one tool card: the view itself becomes parent, and its icon, title, description and pro
 * badge are looked up through need, which throws NullPointerException with the resource name of a
 * missing child.
 */
package en

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import databinding.need

/** layout_tool_card: a conversion card; parent is the card itself. */
class ToolCardBinding(@JvmField val parent: View, @JvmField val ivIcon: ImageView, @JvmField val tvTitle: TextView, @JvmField val tvDescription: TextView, @JvmField val proBadge: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ToolCardBinding(view, view.need(R.id.ivIcon), view.need(R.id.tvTitle), view.need(R.id.tvDescription), view.need(R.id.proBadge))
    }
}
