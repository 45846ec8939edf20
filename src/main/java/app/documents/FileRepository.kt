package app.documents

import android.app.Application
import android.content.Context
import app.ui.binding.MultiTypeHolder
import com.brivenia.docreader.file_helpers.db.MyDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Files data source of FileViewModel: the files DAO, the storage scanner and the app context.
 */
class FileRepository(application: Application, val viewModel: FileViewModel) {
    val context: Context = application
    @JvmField val dao: MultiTypeHolder = (viewModel.storageLazy.value as MyDatabase).filesDao
    val dbFilesDao get() = dao
    val fileManager by lazy { FileManager(application, dao) }

    /** Scans external storage (when permitted) and publishes the result on FileManager.files. */
    suspend fun getFiles(): List<FilesData> = withContext(Dispatchers.IO) {
        fileManager.files.clear() // a rescan replaces the last scan's list
        fileManager.storagePermissionScan(fileManager)
        ArrayList(fileManager.files).also { FileManager.files.emit(it) } // an ArrayList, as the files tab's counter reads it
    }

    suspend fun insertFile(file: FilesData) = viewModel.insertFileCoroutine(viewModel, file)
}
