/*
 * Copies each FilesData field one to one into a new FileEntity and inserts it through the
 * repository's dbFilesDao, without switching dispatcher.
 */
package app.documents

import app.ui.binding.FileEntity

internal suspend fun FileActions.insertFileCoroutine(
    fileActions: FileActions,
    filesData: FilesData
) {
    fileActions.repository.dbFilesDao.insert(
        FileEntity(
            title = filesData.title,
            path = filesData.path,
            fileType = filesData.fileType,
            size = filesData.size,
            fileDate = filesData.fileDate,
            isFavorite = filesData.isFavorite,
            isRecent = filesData.isRecent
        )
    )
}
