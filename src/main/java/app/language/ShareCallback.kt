package app.language

import androidx.recyclerview.widget.DiffUtil

/** Compares two language lists for DiffUtil: same code, same item; equal items, same contents. */
class ShareCallback(private val oldItems: List<LanguageItem>, private val newItems: List<LanguageItem>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
        oldItems[oldPosition].languageCode == newItems[newPosition].languageCode

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition] == newItems[newPosition]
}
