package app.thumbnails

import androidx.recyclerview.widget.RecyclerView
import app.databinding.Holder
import app.ui.FileListAdapter

/** Holder of one picked image in FileListAdapter's thumbnail mode; owner is the adapter. */
class ThumbnailViewHolder(val owner: FileListAdapter, val binding: Holder) : RecyclerView.ViewHolder(binding.root)
