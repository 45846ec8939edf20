/*
 * Serves two kinds of list from one RecyclerView adapter, and the constructor used picks the kind.
 * One is a file list of FilesData drawn as list or grid rows; the other is a strip of image uris
 * fed through an AsyncListDiffer. The fields data, actions and onThreeDotClicked are typed Any and
 * cast back in each mode, so every cast holds only for the mode fixed at construction. In
 * file-list mode the row layout follows DefaultStateFlows.flagState, and clicks reach the two
 * callbacks, the second tagged MORE or FAVORITE. In thumbnail mode images load through Glide and
 * taps go to a ClickHandler.
 */
package app.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.Holder
import app.databinding.ItemFileListGridBinding
import app.databinding.ItemFilesListBinding
import app.diff.UriDiffCallback
import app.documents.DefaultStateFlows
import app.documents.FilesData
import app.files.FileUtils
import app.thumbnails.ThumbnailViewHolder
import app.views.RadioStateManager
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.bumptech.glide.Glide
import java.util.Locale
import ui.action.ClickHandler

class FileListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // The file list keeps a plain list in data, the thumbnail list an AsyncListDiffer of uris.
    private enum class AdapterMode { FILE_LIST, THUMBNAIL }

    /**
     * This is set once by the constructor, and every override branches on it.
     */
    private val adapterMode: AdapterMode
    /**
     * Holds an ArrayList<FilesData> in file-list mode or an AsyncListDiffer<Uri> in thumbnail
     * mode. Any reassignment must keep the type that matches adapterMode.
     */
    var data: Any
    val actions: Any
    /**
     * In file-list mode this receives the item with a FileActions value. In thumbnail mode it
     * holds the remove callback.
     */
    val onThreeDotClicked: Any

    constructor(
        data: ArrayList<FilesData>,
        fileClickActions: (
            data: FilesData
        ) -> Unit,
        onFileThreeDotClicked: (data: FilesData, action: FileActions
        ) -> Unit
    ) {
        adapterMode = AdapterMode.FILE_LIST
        this.data = data
        this.actions = fileClickActions
        this.onThreeDotClicked = onFileThreeDotClicked
    }
    constructor(onThumbnailClick: (Uri, Int) -> Unit, onThumbnailRemove: (Uri) -> Unit
    ) {
        adapterMode = AdapterMode.THUMBNAIL
        // AdapterListUpdateCallback(this) turns the differ's results into notifyItem calls on this
        // adapter, and UriDiffCallback decides which uris count as the same item.
        this.data = AsyncListDiffer(
            AdapterListUpdateCallback(this),
            AsyncDifferConfig.Builder(UriDiffCallback()).build()
        )
        actions = onThumbnailClick
        onThreeDotClicked = onThumbnailRemove
    }

    /**
     * This only works in thumbnail mode; in file-list mode the cast fails. The new list is diffed
     * against the current one off the main thread, so getItemCount changes only once the result is
     * dispatched.
     */
    fun submitList(list: List<Uri>) {
        (data as AsyncListDiffer<Uri>).submitList(list)
    }

    override fun getItemCount(): Int {
        return when (adapterMode) {
            // This reads the list's live size, so whoever changes the list must also notify the
            // adapter.
            AdapterMode.FILE_LIST -> (data as List<FilesData>).size
            else -> (data as AsyncListDiffer<Uri>).currentList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (adapterMode) {
            AdapterMode.FILE_LIST -> {
                // The flow's current value is read on every call, with true meaning grid. Rows
                // switch layout only when the RecyclerView asks for their type again, for example
                // after a notify.
                val flag = DefaultStateFlows.flagState.value
                if (flag) TYPE_GRID else TYPE_LIST
            }

            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (adapterMode) {
            AdapterMode.FILE_LIST -> {
                // TYPE_LIST (0) builds list rows; any other type, in practice TYPE_GRID (1),
                // builds grid cells.
                if (viewType == TYPE_LIST) {
                    val binding = ItemFilesListBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    FileViewHolder(binding)
                } else {
                    val binding = ItemFileListGridBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    GridFileViewHolder(binding)
                }
            }

            else -> {
                val binding = Holder.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                ThumbnailViewHolder(this, binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (adapterMode) {
            AdapterMode.FILE_LIST -> {
                val type = holder.itemViewType
                // A position past the end of the list is not bound, so that holder keeps whatever
                // it last showed.
                if (position < (data as List<FilesData>).size) {
                    val inlineSrc = (data as List<*>)[position] as FilesData
                        val item = inlineSrc
                        // The default locale lowercases the title, so "Report.PDF" is shown as
                        // "report.pdf".
                        val title = item.title.lowercase(Locale.getDefault())

                        // The branch follows the holder's own view type, not the current flag, so
                        // each cast matches the holder that was actually created.
                        if (type == TYPE_LIST) {
                            val view = holder as FileViewHolder?
                            val v = view!!.binding
                            v.fileIcon.setImageResource(FileUtils.iconForType(item.fileType))
                            v.fileName.text = title
                            // The date and the size share one line, separated by four spaces.
                            v.fileDate.text = FileUtils.formatDate(item.fileDate) + "    " +
                                    FileUtils.formatFileSize(item.size)
                            // The checked state is reset from the data on every bind, so a reused
                            // row never shows another file's favourite state.
                            v.fileFavourite.isChecked = item.isFavorite

                            // Listeners are set again on every bind so that each one captures this
                            // row's current item.
                            view.itemView.setOnClickListener {
                                (this.actions as Function1<FilesData, Unit>).invoke(item)
                            }
                            v.fileMore.setOnClickListener {
                                (this.onThreeDotClicked as (FilesData, FileActions) -> Unit).invoke(
                                    item,
                                    FileActions.MORE
                                )
                            }
                            // Clicking the checkbox toggles it by itself. The callback must update
                            // isFavorite in the data, or the next bind restores the old state.
                            v.fileFavourite.setOnClickListener {
                                (this.onThreeDotClicked as (FilesData, FileActions) -> Unit).invoke(
                                    item,
                                    FileActions.FAVORITE
                                )
                            }
                        } else {
                            val view = holder as GridFileViewHolder
                            val binding = view.binding

                            // Grid cells use their own mapping from type to drawable instead of
                            // FileUtils.iconForType. "HTML" and any unknown type get the same
                            // generic drawable.
                            val image = when (item.fileType) {
                                "WORD" -> R.drawable.ic_docx_sheet
                                "EXCEL" -> R.drawable.ic_xls_sheet
                                "TEXT" -> R.drawable.ic_txt_sheet
                                "PPT" -> R.drawable.ic_ppt_sheet
                                "PDF" -> R.drawable.ic_pdf_sheet
                                "HTML" -> R.drawable.ic_others_sheet
                                else -> R.drawable.ic_others_sheet
                            }
                            binding.ivThumbnail.setImageResource(image)
                            binding.tvFileName.text = title
                            binding.cbFavorite.isChecked = item.isFavorite

                            view.itemView.setOnClickListener {
                                (this.actions as Function1<FilesData, Unit>).invoke(item)
                            }
                            binding.ivMoreOptionButton.setOnClickListener {
                                (this.onThreeDotClicked as (FilesData, FileActions) -> Unit).invoke(
                                    item,
                                    FileActions.MORE
                                )
                            }
                            binding.cbFavorite.setOnClickListener {
                                (this.onThreeDotClicked as (FilesData, FileActions) -> Unit).invoke(
                                    item,
                                    FileActions.FAVORITE
                                )
                            }
                        }



                }
            }

            else -> {
                val holder= holder as ThumbnailViewHolder
                // position must lie inside the differ's current list, which may differ from a list
                // submitted but not yet diffed.
                val item = (data as AsyncListDiffer<*>).currentList[position] as Uri
                val binding=holder.binding
                with(binding.imageView) {
                    // Glide's request is tied to this ImageView, and centerCrop scales the image
                    // to fill the view, cropping any overflow.
                    Glide.with(this).load(item).centerCrop().into(this)
                }
                RadioStateManager.syncRadio(binding.radioButton)
                RadioStateManager.setFilePickerFullScreenMode(binding.wrapper)
                // The label counts from 1, so the third thumbnail shows "3". It uses
                // bindingAdapterPosition rather than the position argument.
                binding.number.text =
                    (holder.bindingAdapterPosition + 1).toString()


                // The ClickHandler receives the code 10, this holder and the holder's owner.
                binding.wrapper.setOnClickListener(
                    ClickHandler(
                        10, holder, holder.owner
                    )
                )
            }

        }
    }

    companion object {
        /**
         * These values must match the flagState mapping in getItemViewType and the check in
         * onCreateViewHolder.
         */
        private const val TYPE_GRID = 1
        private const val TYPE_LIST = 0
    }
}
