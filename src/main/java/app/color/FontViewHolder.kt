/*
 * Holds the text view of one font row, found once so a recycled row is rebound directly.
 */
package app.color

import android.view.View
import android.widget.TextView
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

/**
 * ViewHolder for fonts options.
 */
class FontViewHolder (row: View) {
    val fontText: TextView

    init {
        fontText = row.findViewById<View>(R.id.font_text) as TextView
    }
}
