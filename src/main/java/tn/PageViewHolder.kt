package tn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

/** View binding of item_pdf_page: a page image with the signature laid over it. */
class ItemPdfPageBinding(val cardView: CardView) : ViewBinding {
    val pageImage: ImageView = cardView.findViewById(R.id.pageImage)
    val signImage: ImageView = cardView.findViewById(R.id.signImage)
    override fun getRoot(): View = cardView

    companion object {
        fun inflate(parent: ViewGroup) =
            ItemPdfPageBinding(LayoutInflater.from(parent.context).inflate(R.layout.item_pdf_page, parent, false) as CardView)
    }
}

/** One page row of the PDF page list. */
class PageViewHolder(val binding: ItemPdfPageBinding) : RecyclerView.ViewHolder(binding.root)
