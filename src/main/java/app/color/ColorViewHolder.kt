/*
 * Looks up the parent layout, swatch image and name text of one color row once, so a recycled row
 * can be rebound without searching its views again.
 */
package app.color

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

/**
 * ViewHolder for color options.
 */
class ColorViewHolder (row: View) {
    val colorImage: ImageView
    val colorName: TextView
    val parentLayout: LinearLayout

    init {
        parentLayout = row.findViewById<View>(R.id.parent) as LinearLayout
        colorImage = row.findViewById<View>(R.id.color) as ImageView
        colorName = row.findViewById<View>(R.id.colorName) as TextView
    }
}
