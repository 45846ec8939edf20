/*
 * Inflates one list-mode file row and finds its icon, name, date, favourite check box and more
 * button once, at construction.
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

/** View binding of item_files_list, a file row in list mode. */
class ItemFilesListBinding private constructor(private val root: View) : ViewBinding {
    val fileIcon: ImageView = root.findViewById(R.id.fileIcon)
    val fileName: TextView = root.findViewById(R.id.fileName)
    val fileDate: TextView = root.findViewById(R.id.fileDate)
    val fileFavourite: CheckBox = root.findViewById(R.id.fileFavourite)
    val fileMore: View = root.findViewById(R.id.fileMore)

    override fun getRoot() = root

    companion object {
        /**
         * When attach is false the new row is what gets bound; when it is true LayoutInflater
         * hands back parent, and the five lookups run against parent instead.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemFilesListBinding(inflater.inflate(R.layout.item_files_list, parent, attach))
    }
}
