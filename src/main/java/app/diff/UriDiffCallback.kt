package app.diff

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil

/** Picked image uris are the same item when equal. */
class UriDiffCallback : DiffUtil.ItemCallback<Uri>() {
    override fun areItemsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem
}
