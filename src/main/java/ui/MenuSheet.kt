/*
 * Builds a bottom sheet dialog whose content is a vertical list of text rows. Each row passes its
 * adapter and position to ItemClickListener with kind 1, and a choice reaches the private onSelect
 * through the companion's select. The sheet only builds the dialog; the caller shows it, and
 * select does not dismiss it.
 */
package ui

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.language.ItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet listing choices; picking one hands it to [onSelect]. */
class MenuSheet(context: Context, items: List<String>, selectedIndex: Int, private val onSelect: (String) -> Unit) {
    /**
     * Created with the sheet and filled in init, so it is ready to show once the constructor
     * returns.
     */
    val dialog = BottomSheetDialog(context)

    init {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        // The adapter keeps the sheet so a row click can reach select.
        list.adapter = MenuSheetAdapter(this, items, selectedIndex)
        dialog.setContentView(list)
    }

    companion object {
        @JvmStatic
        fun select(sheet: MenuSheet, item: String) = sheet.onSelect(item)
    }
}

/** The rows of a [MenuSheet]; the one at [selectedIndex] shows as selected. */
class MenuSheetAdapter(val sheet: MenuSheet, val items: List<String>, val selectedIndex: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(48, 32, 48, 32) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as TextView
        row.text = items[position]
        // Set on every bind so recycled rows lose a stale selection. An index of -1 or one past
        // the end marks no row.
        row.isSelected = position == selectedIndex
        row.setOnClickListener(ItemClickListener(this, position, 1))
    }
}
