package app.documents

import java.io.File
import java.io.FileFilter
import java.util.Locale

class FileExtensionFilter(extensions: Array<String>) : FileFilter {

    /**
     * Cloned so that lowercasing in init never changes the caller's array.
     */
    val ext: Array<String> = extensions.clone()

    // Set up stuff when we're created...
    init {
        // For internal use, fold the extensions to lower case in advance.
        val e = ext.size
        var i = 0
        while (i < e) {
            ext[i] = ext[i].lowercase(Locale.getDefault())
            i++
        }
    }

    override fun accept(file: File): Boolean {
        // Accept directories so we can recurse into them.
        if (file.isDirectory) {
            return true
        }
        // Fish out the file name from the full path
        val fname = file.absolutePath.lowercase(Locale.getDefault())
        for (e in ext) {
            // The dot check stops "pdf" from matching "mypdf". In "report.pdf" (length 10, ext
            // length 3), index 6 holds the '.'.
            if (fname.endsWith(e) && fname[fname.length - e.length - 1] == '.') {
                return true
            }
        }
        // If we get here, then no match
        return false
    }
}
