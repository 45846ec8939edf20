package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFileListGridBinding
import app.databinding.ItemFilesListBinding

/** Row holder of FileListAdapter in list mode. */
class FileViewHolder(val binding: ItemFilesListBinding) : RecyclerView.ViewHolder(binding.root)

/** Cell holder of FileListAdapter in grid mode. */
class GridFileViewHolder(val binding: ItemFileListGridBinding) : RecyclerView.ViewHolder(binding.root)

/** Chip holder of DocTypeChipAdapter; owner is the adapter. */
class DocTypeChipViewHolder(val owner: DocTypeChipAdapter, val binding: app.databinding.LayoutDocTypeChipBinding) :
    RecyclerView.ViewHolder(binding.root)
