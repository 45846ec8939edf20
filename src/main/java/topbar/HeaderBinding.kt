/*
 * Binds layout_top_bar for the profile header: it casts the root to LinearLayout
 * (ClassCastException otherwise) and takes btnBack as the icon and tvTitle as the title through
 * need.
 */
package topbar

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import databinding.need

/** layout_top_bar seen as the profile header: back icon and title. */
class HeaderBinding(@JvmField val root: LinearLayout, @JvmField val icon: ImageView, @JvmField val title: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = HeaderBinding(view as LinearLayout, view.need(R.id.btnBack), view.need(R.id.tvTitle))
    }
}
