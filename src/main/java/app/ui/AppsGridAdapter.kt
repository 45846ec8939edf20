/*
 * Feeds a grid of tool entries. It inflates item_all_apps rows and recycles them by keeping each
 * row's binding in the view's tag. Each row shows the tool's icon, name and description, plus a
 * badge for PRO tools that appears only while InterComState.isPro is false. Taps on the row's
 * click target are passed to the owner's onAppClicked callback.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import app.databinding.ItemAllAppsBinding
import app.documents.ToolBadge
import app.documents.ToolItem
import appbase.InterComState

class AppsGridAdapter(
    private val items: ArrayList<ToolItem>,
    private val onAppClicked: (ToolItem) -> Unit
) : BaseAdapter() {

    override fun getCount(): Int = items.size
    override fun getItem(position: Int): Any = items[position]
    /**
     * The id is simply the position, so it identifies a slot in the list rather than a particular
     * tool.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: ItemAllAppsBinding
        val view: View

        // A new view stores its binding in its tag so that later reuse can skip binding again. A
        // recycled convertView must have come from this adapter, or the tag cast fails.
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(R.layout.item_all_apps, parent, false)
            binding= ItemAllAppsBinding.bind(view)
            view.tag = binding
        } else {
            view = convertView
            binding= view.tag as ItemAllAppsBinding
        }

        val item = items[position]

        binding.icon.setImageResource(item.toolIcon)
        binding.title.text = item.toolName
        binding.desc.text = item.toolDesc
        // Both branches set the visibility because rows are reused. Without the GONE branch, a
        // recycled row would keep the badge of the PRO tool it showed before.
        if (item.extraTag== ToolBadge.PRO
            &&!InterComState.isPro) {
            binding.badge.visibility=View.VISIBLE
        } else {
            binding.badge.visibility=View.GONE
        }

        // The listener is replaced on every bind so that a recycled row reports its current item,
        // not an earlier one.
        binding.clickTarget.setOnClickListener {
            onAppClicked(item)
        }

        return view
    }
}
