package app.mappers

import app.documents.FilesData
import app.ui.binding.FileEntity

/**
 * Maps database rows to FilesData; kind 7 is used for recents, 8 for favourites.
 */
class FileRecordMapper(val kind: Int) : (List<FileEntity>) -> List<FilesData> {
    override fun invoke(rows: List<FileEntity>) =
        rows.map { FilesData(it.title, it.path, it.fileType, it.size, it.fileDate, it.isFavorite, it.isRecent) }
}
