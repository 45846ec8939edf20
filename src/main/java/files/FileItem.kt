package files

/**
 * A file row as WrappedHolder's file listener receives it.
 */
data class FileItem(val path: String, val type: String, val isNew: Boolean, val isFavorite: Boolean)
