/*
 * Inflates one grid-mode file cell and finds its thumbnail, name, favourite check box and
 * more-options button once, at construction.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

/** View binding of item_file_list_grid, a file cell in grid mode. */
class ItemFileListGridBinding private constructor(private val root: View) : ViewBinding {
    val ivThumbnail: ImageView = root.findViewById(R.id.ivThumbnail)
    val tvFileName: TextView = root.findViewById(R.id.tvFileName)
    val cbFavorite: CheckBox = root.findViewById(R.id.cbFavorite)
    val ivMoreOptionButton: View = root.findViewById(R.id.ivMoreOptionButton)

    override fun getRoot() = root

    companion object {
        /**
         * With attach false the cell itself is returned and bound; with attach true LayoutInflater
         * returns parent, so the four lookups then search parent.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemFileListGridBinding(inflater.inflate(R.layout.item_file_list_grid, parent, attach))
    }
}
