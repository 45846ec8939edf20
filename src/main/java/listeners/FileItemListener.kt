/*
 * Receives a row's FileItem when the file is tapped and when its favourite mark is toggled.
 */
package listeners

import files.FileItem

interface FileItemListener {
    fun onFileClicked(item: FileItem)

    fun onFavoriteToggled(item: FileItem)
}
