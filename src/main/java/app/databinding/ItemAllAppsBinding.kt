/*
 * Wraps a tools-grid cell view that is already inflated and finds its icon, title, description,
 * badge and tap target once.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

/** View binding of item_all_apps, one cell of the tools grid. */
class ItemAllAppsBinding private constructor(private val root: View) : ViewBinding {
    val icon: ImageView = root.findViewById(R.id.icon)
    val title: TextView = root.findViewById(R.id.title)
    val desc: TextView = root.findViewById(R.id.desc)
    val badge: View = root.findViewById(R.id.badge)
    val clickTarget: View = root.findViewById(R.id.clickTarget)

    override fun getRoot() = root

    companion object {
        /**
         * Only wraps the given view and inflates nothing; the view must contain all five ids.
         */
        @JvmStatic fun bind(view: View) = ItemAllAppsBinding(view)
    }
}
