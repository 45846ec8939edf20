/*
 * Holds a shared file's name and its link, which may be null.
 */
package app.share

data class ShareFileDetails(
    val fileName: String,
    val sharableLink: String?,
)
