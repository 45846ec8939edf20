/*
 * One RecyclerView adapter serves four lists: split-PDF page thumbnails, tools, recent signatures
 * and languages. The list kind comes from the runtime type of clickListener, so every row of a
 * list gets the same holder. The items must match that kind: Bitmap for pages and signatures,
 * ToolItem for tools and LanguageItem otherwise. Any other pairing fails with a ClassCastException
 * in onBindViewHolder.
 */
package app.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeToolsBinding
import android.graphics.Bitmap
import android.widget.ImageView
import app.binding.Holder
import app.color.PageCardHolder
import app.color.PageSelectListener
import app.media.SharedHolder
import app.documents.ToolBadge
import app.documents.ToolItem
import app.pages.PageClickListener
import callbacks.ActionCallback
import en.ToolCardBinding
import ui.action.ClickHandler
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity

/**
 * The adapter of several lists, chosen by the items it holds; [clickListener] is the list's
 * click holder, read by the rows' listeners.
 */
class PageAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until items is assigned.
     */
    var items: List<Any?> = ArrayList()
    /**
     * Null, or any type not tested below, falls through to the language rows.
     */
    var clickListener: Any? = null

    constructor(items: List<Any?>, clickListener: Any?) : this() {
        this.items = items
        this.clickListener = clickListener
    }

    override fun getItemCount() = items.size

    /**
     * viewType is ignored. The checks run in order, so the first matching listener type decides
     * the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (clickListener is PageClickListener) PageCardHolder(Holder.inflate(parent))
        else if (clickListener is ActionCallback) ToolRowHolder(ToolCardBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.layout_tool_card, parent, false)))
        else if (clickListener is SharedHolder) object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_sign, parent, false)) {}
        else LanguageViewHolder(this, HomeToolsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PageCardHolder) { // a split page: its thumbnail, checked when chosen
            holder.holder.imageView.setImageBitmap(items[position] as Bitmap)
            // Requires the listener's activity to be a SplitPDFActivity; the radio shows whether
            // this position is in its selectedPages.
            holder.holder.radioButton.isChecked = ((clickListener as PageClickListener).activity as SplitPDFActivity).selectedPages.contains(position)
            holder.holder.root.setOnClickListener(PageSelectListener(holder.holder, this, position))
            return
        }
        if (holder is ToolRowHolder) { // a tool: taps go to the tools' click handler
            val tool = items[position] as ToolItem
            holder.binding.ivIcon.setImageResource(tool.toolIcon)
            holder.binding.tvTitle.text = tool.toolName
            holder.binding.tvDescription.text = tool.toolDesc
            // Only ToolBadge.PRO shows the badge; any other tag hides it with GONE, so it takes no
            // space.
            holder.binding.proBadge.visibility = if (tool.extraTag == ToolBadge.PRO) android.view.View.VISIBLE else android.view.View.GONE
            holder.binding.parent.setOnClickListener(ClickHandler(2, this, tool))
            return
        }
        // Tested on the listener rather than the holder because signature rows use an anonymous
        // holder; the layout root must be an ImageView for the cast below.
        if (clickListener is SharedHolder) { // a recent signature
            (holder.itemView as ImageView).setImageBitmap(items[position] as Bitmap)
            holder.itemView.setOnClickListener(ItemClickListener(this, position, 3))
            return
        }
        // Fallback for every other listener: the holder is a LanguageViewHolder and the item a
        // LanguageItem.
        val item = items[position] as LanguageItem
        val binding = (holder as LanguageViewHolder).binding
        binding.flag.setImageResource(item.flag)
        binding.language.text = item.language
        binding.selected.isSelected = item.isSelected
        // The row and its check view both carry the item's selected state; the click goes to
        // ItemClickListener kind 0 with this position.
        binding.root.isSelected = item.isSelected
        binding.root.setOnClickListener(ItemClickListener(this, position, 0))
    }
}

/** A row of the tools list. */
class ToolRowHolder(val binding: ToolCardBinding) : RecyclerView.ViewHolder(binding.parent)
