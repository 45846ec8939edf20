/*
 * Inflates a document-type chip and exposes it as the root, with no child views to look up.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

/** View binding of layout_doc_type_chip; the root is the chip's TextView. */
class LayoutDocTypeChipBinding private constructor(private val root: View) : ViewBinding {
    override fun getRoot() = root

    companion object {
        /**
         * Passing attach true returns parent rather than the chip, so the root would then be
         * parent.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            LayoutDocTypeChipBinding(inflater.inflate(R.layout.layout_doc_type_chip, parent, attach))
    }
}
