/*
 * Serializable record for one scanned document; only isFavorite is mutable.
 */
package app.documents

data class FilesData(
    val title:String,
    val path:String,
    val fileType:String?,
    val size:Double,
    val fileDate:Long?,
    var isFavorite:Boolean,
    val isRecent:Boolean,
) : java.io.Serializable
