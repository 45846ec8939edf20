package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import databinding.need

/** layout_top_bar: back button and title. */
class TopBarBinding(@JvmField val root: LinearLayout, @JvmField val btnBack: ImageView, @JvmField val tvTitle: TextView) {
    // The settings screen's names for the same views.
    val mainLayout get() = root
    val imgBackIcon get() = btnBack

    companion object {
        @JvmStatic
        fun bind(view: View) = TopBarBinding(view as LinearLayout, view.need(R.id.btnBack), view.need(R.id.tvTitle))
    }
}
