/*
 * Finds the list and empty view of fragment_recent_sign once, from an already inflated root that
 * is passed in.
 */
package app.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

/** View binding of fragment_recent_sign. */
class RecentSignBinding(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val emptyView: View = root.findViewById(R.id.emptyView)
}
