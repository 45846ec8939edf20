/*
 * Adapter over page bitmaps with an optional overlaid signature per page. Each bind sets the page
 * image, then shows or hides the signature view from the signatures map using its saved offset and
 * scale. When holder is non-null, it also attaches a page click that passes this adapter and the
 * position to ItemClickListener with kind 2. The attached RecyclerView is kept for other code that
 * needs the list.
 */
package compress

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.language.ItemClickListener
import tn.ItemPdfPageBinding
import tn.PageViewHolder
import ui.signature.SignaturePlacement
import ui.signature.SignatureTouchListener

/**
 * The PDF page list (compress previews and e-sign pages); with a [holder], a page tap places the
 * chosen signature and placed signatures can be dragged and pinched.
 */
class CompressListTask(items: List<*>, val holder: Any?) : RecyclerView.Adapter<PageViewHolder>() {
    /**
     * The cast is unchecked, so a non-Bitmap element fails only when its page is bound. The list
     * is a copy, so later changes to items do not reach it.
     */
    @Suppress("UNCHECKED_CAST")
    val pages: MutableList<Bitmap> = ArrayList(items as List<Bitmap>)
    /**
     * Keyed by page position, so each page holds at most one signature.
     */
    val signatures = HashMap<Int, SignaturePlacement>()
    /**
     * Null until the adapter is attached to a list.
     */
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun getItemCount() = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageViewHolder(ItemPdfPageBinding.inflate(parent))

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val binding = holder.binding
        binding.pageImage.setImageBitmap(pages[position])
        val signature = signatures[position]
        // Visibility is set on every bind because holders are recycled. A row reused from a signed
        // page would otherwise keep showing the old signature.
        binding.signImage.visibility = if (signature == null) View.GONE else View.VISIBLE
        if (signature != null) {
            binding.signImage.setImageBitmap(signature.bitmap)
            // Offsets and scale come from the placement as stored. A scale of 1 shows the
            // signature at its laid-out size.
            binding.signImage.translationX = signature.x
            binding.signImage.translationY = signature.y
            binding.signImage.scaleX = signature.scale
            binding.signImage.scaleY = signature.scale
            binding.signImage.setOnTouchListener(SignatureTouchListener(binding.signImage))
        }
        // The position is captured at bind time, so the click reports the row's position as of
        // this bind.
        if (this.holder != null) binding.pageImage.setOnClickListener(ItemClickListener(this, position, 2))
    }
}
