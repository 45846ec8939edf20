/*
 * Shows a row of text chips and highlights the one equal to the name of the value currently held
 * in DefaultStateFlows.selectedTypeState. The selection is read only while binding, so the
 * highlight moves only when chips are bound again. Each click is handed to a ClickDispatcher along
 * with the adapter, the holder, the chip's text and the argument 3.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import app.databinding.LayoutDocTypeChipBinding
import app.documents.DefaultStateFlows
import androidx.core.content.ContextCompat
import app.ui.clicks.ClickDispatcher

class DocTypeChipAdapter(
    var chips: ArrayList<String>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * chips must be assigned before the RecyclerView asks for the count. While it is null, the !!
     * throws a NullPointerException.
     */
    override fun getItemCount(): Int = chips!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding=
            LayoutDocTypeChipBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DocTypeChipViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DocTypeChipViewHolder
        val item=chips!![position]
        val binding=holder.binding
        // The chip layout's root view must be a TextView, or this cast throws.
        with(binding.root as TextView) {
            text=item
            // The match is exact and case-sensitive. For example, the chip "PDF" is selected only
            // when the selected value's name is exactly "PDF".
            val isSelected= DefaultStateFlows.selectedTypeState.value.name== item
            if (isSelected) {
                background=ContextCompat.getDrawable(context,R.drawable.chip_bg)
                setTextColor(context.getColor(R.color.white))
            } else {
                background=ContextCompat.getDrawable(context,R.drawable.chip_bg_not_selected)
                setTextColor(context.getColor(R.color.themeColor))
            }
            // A new dispatcher is built on every bind so that it carries this holder's current
            // chip text.
            setOnClickListener(
                ClickDispatcher(holder.owner,holder,item,3))
        }
    }
}
