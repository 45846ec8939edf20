/*
 * Holds the sample line and the clickable parent layout of one thickness row; the adapter sets
 * lineView's height and puts the click listener on parentLayout.
 */
package app.color

import android.view.View
import android.widget.LinearLayout
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

/**
 * ViewHolder for thickness options.
 */
class ThicknessViewHolder (row: View) {
    val lineView: View
    val parentLayout: LinearLayout

    init {
        parentLayout = row.findViewById<View>(R.id.parent) as LinearLayout
        lineView = row.findViewById(R.id.line)
    }
}
