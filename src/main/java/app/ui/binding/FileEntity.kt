package app.ui.binding

/**
 * One row of table Recent_Favourite_Files (primary key path).
 */
data class FileEntity(
    val title: String,
    val path: String,
    val fileType: String?,
    val size: Double,
    val fileDate: Long?,
    val isFavorite: Boolean,
    val isRecent: Boolean,
)
