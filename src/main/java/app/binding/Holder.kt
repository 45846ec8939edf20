/*
 * Wraps one inflated split-page card and finds its thumbnail and radio button.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.cardview.widget.CardView
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

/** View binding of item_split_page: a page thumbnail with its radio button. */
class Holder(@JvmField val root: CardView) {
    /**
     * Both lookups run once, here, and not on each bind.
     */
    @JvmField val imageView: ImageView = root.findViewById(R.id.pageImage)
    @JvmField val radioButton: RadioButton = root.findViewById(R.id.radioButton)

    companion object {
        // Inflates without attaching, so the caller or its container adds the card.
        fun inflate(parent: ViewGroup) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_split_page, parent, false) as CardView)
    }
}
