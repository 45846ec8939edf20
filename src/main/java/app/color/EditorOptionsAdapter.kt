/*
 * Feeds one popup list of color swatches, line-thickness samples or font names, chosen by kind,
 * from an items array whose element type must match kind. getView recycles or inflates a row,
 * binds its holder and attaches a click listener that carries the row's item and this adapter,
 * through which the listener reaches host.
 */
package app.color

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import ui.action.ClickHandler

/** The editor's toolbars name this adapter FontListAdapter. */
typealias FontListAdapter = EditorOptionsAdapter

/**
 * Adapter for the editor's popup option lists.
 */
class EditorOptionsAdapter : BaseAdapter {
    /**
     * List type: 0 for colors, 1 for line thicknesses, anything else for fonts.
     */
    val kind: Int
    val context: Context

    /**
     * Items shown in the list; their type depends on [kind].
     */
    val items: Array<out Any?>

    /**
     * Reference to the host that handles a selected item.
     */
    val host: Any?

    constructor(context: Context, items: Array<out Any?>, host: Any?, kind: Int) {
        this.kind = kind
        this.context = context
        this.items = items
        this.host = host
    }

    /**
     * Color-only constructor: kind is fixed at 0, so items are read as BasicColor values.
     */
    constructor(context: Context, items: Array<BasicColor>, host: Any?) {
        kind = 0
        this.context = context
        this.items = items
        this.host = host
    }

    /**
     * Each branch casts items to the array type for kind, so the array must have been created with
     * that element type.
     */
    override fun getCount(): Int {
        return when (kind) {
            0 -> (items as Array<BasicColor>).size
            1 -> (items as Array<Float>).size
            else -> (items as Array<String>).size
        }
    }

    override fun getItem(position: Int): Any? {
        return when (kind) {
            0 -> (items as Array<BasicColor>)[position]
            1 -> (items as Array<Float>)[position]
            else -> (items as Array<String>)[position]
        }
    }

    override fun getItemId(position: Int): Long {
        return when (kind) {
            0 -> position.toLong()
            1 -> position.toLong()
            else -> position.toLong()
        }
    }

    /**
     * Reuses convertView and the holder in its tag when there is one, else inflates the layout for
     * kind and tags it with a new holder. A recycled row must come from the same kind of list,
     * since the tag is cast to that kind's holder.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        when (kind) {
            0 -> {
                val holder: ColorViewHolder
                if (convertView == null) {
                    val inflater = LayoutInflater.from(context)
                    view = inflater.inflate(R.layout.item_line_color, parent, false)
                    holder = ColorViewHolder(view)
                    view.tag = holder
                } else {
                    view = convertView
                    holder = view.tag as ColorViewHolder
                }
                val color = (items as Array<BasicColor>)[position]
                // mutate gives this row's drawable its own state, so tinting it does not change
                // other views that load the same drawable resource.
                val drawable = holder.colorImage.getDrawable().mutate()
                // The code is written as six hex digits: 0xFF becomes "ff", is padded to "0000ff"
                // and parsed as "#0000ff". SRC_ATOP paints that color over the image's opaque
                // pixels.
                drawable.setColorFilter(Color.parseColor("#" + color.hexCode.toString(16).padStart(6, '0')), PorterDuff.Mode.SRC_ATOP)
                holder.colorImage.invalidate()
                val colorName = color.name
                holder.colorName.setText(colorName)
                // The listener is replaced on every bind, so a recycled row never keeps the
                // listener for its previous item.
                holder.parentLayout.setOnClickListener(ClickHandler(5, this, color))
            }
            1 -> {
                val thicknessHolder: ThicknessViewHolder
                if (convertView == null) {
                    val inflater = LayoutInflater.from(context)
                    view = inflater.inflate(R.layout.item_line_thickness, parent, false)
                    thicknessHolder = ThicknessViewHolder(view)
                    view.tag = thicknessHolder
                } else {
                    view = convertView
                    thicknessHolder = view.tag as ThicknessViewHolder
                }
                val thickness = (items as Array<Float>)[position]
                val layoutParams = thicknessHolder.lineView.getLayoutParams()
                layoutParams.height = thickness.toInt()
                // Setting the params back is what makes the view lay out again with the new
                // height.
                thicknessHolder.lineView.setLayoutParams(layoutParams)
                thicknessHolder.parentLayout.setOnClickListener(ThicknessClickListener(this, thickness))
            }
            else -> {
                val fontHolder: FontViewHolder
                if (convertView == null) {
                    val inflater = LayoutInflater.from(context)
                    view = inflater.inflate(R.layout.item_popup_font, parent, false)
                    fontHolder = FontViewHolder(view)
                    view.tag = fontHolder
                } else {
                    view = convertView
                    fontHolder = view.tag as FontViewHolder
                }
                val fontName = (items as Array<String>)[position]
                fontHolder.fontText.setText(fontName)
                fontHolder.fontText.setOnClickListener(ClickHandler(6, this, fontName))
            }
        }
        return view
    }
}
