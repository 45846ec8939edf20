/*
 * Finds document files on external storage and serves favourite and recent file lists through
 * shared flows. On construction it registers a MediaStore content observer whose callbacks run on
 * the main looper. scanDirectory recurses and appends to the instance list without clearing it, so
 * repeated calls add to earlier results. scanJob and scope let awaitJobThenScan chain scans on IO.
 */
package app.documents

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.files.FileUtils
import app.ui.binding.MultiTypeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File

class FileManager(
    val context: Context,
    val dbFilesDao: MultiTypeHolder
) {

    /**
     * Coroutines launched by awaitJobThenScan run on IO threads.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    init {
        val handler = Handler(Looper.getMainLooper())
        val observer = FileChangeObserver(this@FileManager, handler, 0)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
        try {
            // Passing true also watches descendant URIs; a failed registration is swallowed and
            // construction continues.
            context.contentResolver.registerContentObserver(uri, true, observer)
        } catch (_: Exception) {
        }
    }

    /**
     * Holds the latest scan so the next one can join it first.
     */
    var scanJob: Job? = null

    /**
     * Inside the class, unqualified files means this list, not the companion flow of the same
     * name.
     */
    val files = arrayListOf<FilesData>()

    // Recursively collects document files of at least 1 KB below the given directory.
    fun scanDirectory(dir: File) {
        val officeFiles = FileExtensionFilter(
            arrayOf(
                "pdf", "epub", "doc", "docx", "docm", "dot", "dotx", "xls", "xlsx", "xlsm", "xlsb", "xltm",
                "xltx", "csv", "ppt", "pptx", "potm", "potx", "pptm", "txt", "rtx", "rtf", "html"
            )
        )
        // Directories pass the filter and are recursed into; a null result, for an unreadable or
        // non-directory path, skips the directory.
        val list = dir.listFiles(officeFiles)
        list?.let { notesFile ->
            for (i in notesFile) {
                if (i.isDirectory) {
                    scanDirectory(i)
                } else {
                    if (i.exists()) {
                        val file = i
                        // Integer division: 1023 bytes gives 0 and is skipped, while 2048 bytes
                        // gives 2 and is kept.
                        val sizeKB = file.length() / 1024
                        val sizeMB = sizeKB / 1024
                        if (sizeKB > 0) {
                            val da = FilesData(
                                title = file.name,
                                path = file.path,
                                fileType = FileUtils.categoryOf(
                                    FileUtils.getMimeType(context, Uri.fromFile(File(file.path)))
                                ).name,
                                size = file.length().toDouble(),
                                fileDate = file.lastModified(),
                                isFavorite = false,
                                isRecent = false,
                            )
                            files.add(da)
                        }
                    }
                }
            }

        }
    }

    /**
     * Each call reads the DAO again and emits the result to the shared flow.
     */
    suspend fun fetchFavoriteFiles() = favoriteFiles.emit(dbFilesDao.getFavoriteFiles())

    suspend fun fetchRecentFiles() = recentFiles.emit(dbFilesDao.getRecentFiles())

    companion object {
        /** Last scanned list, favourite rows and recent rows; each replays its latest value. */
        val files = MutableSharedFlow<List<FilesData>>(replay = 1)
        val favoriteFiles = MutableSharedFlow<List<FilesData>>(replay = 1)
        val recentFiles = MutableSharedFlow<List<FilesData>>(replay = 1)
    }
}
