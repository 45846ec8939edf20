package app.external

import android.net.Uri
import app.documents.FileViewModel
import app.files.FileUtils
import com.brivenia.docreader.ui.activity.MainActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens a document another app handed to MainActivity: copies it into the app's files, records it
 * as recent and opens it on the main thread.
 */
class OpenFileJob(val activity: MainActivity, val uri: Uri, val viewModel: FileViewModel) {
    suspend fun execute() {
        val path = FileUtils.copyUriToCache(activity, uri)
        FileUtils.addToRecents(File(path), activity, viewModel, false)
        withContext(Dispatchers.Main) { activity.openFile(path) }
    }
}
