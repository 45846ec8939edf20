/*
 * Inflates one image-thumbnail row and finds its image, radio button, wrapper and number views
 * once, at construction.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

/** View binding of item_image_thumbnail, one picked image of the image-to-PDF list. */
class Holder private constructor(private val root: View) : ViewBinding {
    val imageView: ImageView = root.findViewById(R.id.imageView)
    val radioButton: RadioButton = root.findViewById(R.id.radioButton)
    val wrapper: View = root.findViewById(R.id.wrapper)
    val number: TextView = root.findViewById(R.id.number)

    /**
     * Exposes the inflated row as the ViewBinding root.
     */
    override fun getRoot() = root

    companion object {
        /**
         * Always inflates with attachToRoot false, so the row itself is returned and the caller
         * adds it; parent may be null.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            Holder(inflater.inflate(R.layout.item_image_thumbnail, parent, false))
    }
}
