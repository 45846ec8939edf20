/*
 * Keeps the document list shown by the screen in a LiveData and rewrites it along several paths:
 * first load, favourite marking, single-file updates and removals. loadFiles reads the
 * repository's files and copies the bundled introduction assets into storage. It inserts those
 * assets as recent rows, launches the favourite and recent fetches, then keeps mirroring
 * FileManager.files into the list. Favourite flags come from importedFiles, which the init block
 * points at the favourite query. Adds and removals each join the previously started job of their
 * kind before rewriting the list.
 */
package app.documents

import android.annotation.SuppressLint
import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsHelper
import app.ui.binding.FileEntity
import app.files.FileUtils.categoryOf as fileTypeOf
import app.files.FileUtils.copyAssetToFile
import app.files.FileUtils.getMimeType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException

class FileViewModel(application: Application) : AndroidViewModel(application) {

    val storageLazy = lazy(LazyProvider(application, 0))

    private val _files = MutableLiveData<List<FilesData>>()
    val files: LiveData<List<FilesData>> = _files

    val repository by lazy { FileRepository(application, this) }

    /**
     * Reassigned rather than updated: getPendingFiles and the init block replace the whole
     * LiveData, so readers must fetch the reference again afterwards.
     */
    var pendingFiles: LiveData<List<FilesData>> = MutableLiveData<List<FilesData>>()

    var importedFiles: LiveData<List<FilesData>> = MutableLiveData<List<FilesData>>()

    // Saves a file to the database
    fun saveFile(file: FilesData) = viewModelScope.launch {
        // Copies every field one to one into the database row; the insert runs in viewModelScope
        // and the returned Job lets a caller wait for it.
        val fileEntity = FileEntity(
            title = file.title,
            path = file.path,
            fileType = file.fileType,
            size = file.size,
            fileDate = file.fileDate,
            isFavorite = file.isFavorite,
            isRecent = file.isRecent
        )
        repository.dbFilesDao.insert(fileEntity)
    }

    init {
        // importedFiles becomes the favourite rows of the table, re-queried whenever it changes.
        viewModelScope.launch {
            importedFiles = repository.dao.observeFavoriteFiles()
        }
    }

    // Marks the files whose paths are in the favorites list and publishes them
    fun updateFavoriteFiles(allFiles: List<FilesData>) {

        // Null until the favourite query has delivered a value, in which case no flag is set and
        // allFiles is published unchanged.
        val favoriteList = importedFiles.value
        val favoritePaths = favoriteList?.map { it.path }

        // Flags are set in place on the given objects and only ever turned on: with favourites
        // [/a] and files [/a, /b], /a becomes favourite and /b keeps whatever flag it had.
        allFiles.forEach {
            if (favoritePaths != null && favoritePaths.contains(it.path)) {
                it.isFavorite = true
            }
        }
        _files.value = allFiles
    }

    // WrappedHolder's file listener: applies the row's favourite flag to the listed file
    fun updateFile(item: files.FileItem) {
        // Copies only the matching entry, so the other items stay the same objects; with no
        // current list, null is published.
        _files.value = files.value?.map { if (it.path == item.path) it.copy(isFavorite = item.isFavorite) else it }
    }

    fun updateFileInList(filePath: String, file: FilesData? = null) {

        // A non-null file means add or refresh; otherwise the path is removed.
        file?.let {
            restartRefresh(file)
            return
        }
        removeFileAfterJob(filePath)

    }

    private var refreshJob: Job? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun restartRefresh(file: FilesData?) {
        // Joins whatever refreshJob holds when this coroutine starts, then replaces it with the
        // inner job that does the rewrite.
        refreshJob = viewModelScope.launch {
            // Wait for any previously running job to finish
            refreshJob?.join()

            refreshJob = launch {
                val updatedFiles = files.value

                // If files has no value yet, nothing is published and the new file is not added.
                updatedFiles?.let { list ->
                    val existingFiles = list.filter { File(it.path).exists() }
                        .toMutableList()

                    file?.let {
                        // Add the file unless one with the same path is already listed
                        val exists = existingFiles.any { it.path == file.path }
                        if (!exists) {
                            existingFiles.add(file)
                        }
                    }

                    _files.value = existingFiles
                }
            }
        }
    }

    private var removeJob: Job? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun removeFileAfterJob(filePath: String?) {
        removeJob = viewModelScope.launch {
            // Wait for any previously running job to finish
            removeJob?.join()

            removeJob = launch {
                if (filePath != null) {
                    val updatedFiles = files.value

                    updatedFiles?.let { list ->
                        val existingFiles = list.filter { it.path != filePath }
                            .toMutableList()


                        _files.value = existingFiles

                    }
                }
            }
        }
    }

    suspend fun loadFiles() {
        val files = repository.getFiles()
        val introFiles = ArrayList<FilesData>()
        try {
            // Asset names are relative to this folder; an IOException thrown inside the try stops
            // the loop, but intro files built so far are still inserted below.
            val assetFiles = repository.context.assets.list("introductionfiles")
            assetFiles?.also { afs ->
                if (afs.isNotEmpty()) {
                    afs.forEach { assetName ->
                        val file = copyAssetToFile(repository.context, assetName)

                        file?.also {
                            val title = file.name
                            val path = file.path
                            // The type is derived from the bare asset name, not from the copied
                            // file's path.
                            val f = File(assetName)
                            val uri = Uri.fromFile(f)
                            val type = fileTypeOf(
                                getMimeType(repository.context, uri)
                            )
                            val ft = FilesData(
                                title = title,
                                path = path,
                                fileType = type.name,
                                size = file.length().toDouble(),
                                fileDate = file.lastModified(),
                                isFavorite = false,
                                isRecent = true
                            )
                            introFiles.add(ft)
                        }
                    }
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("crash", "addIntroFiles: ${e.localizedMessage}")
        }
        // Each insert runs in its own coroutine and none is awaited before the steps below.
        introFiles.forEach {
            viewModelScope.launch {
                repository.insertFile(it)
            }
        }
        viewModelScope.launch {
            repository.fileManager.fetchFavoriteFiles()
        }
        // Runs right after the favourite fetch is only launched, so it uses whatever importedFiles
        // holds at this moment.
        updateFavoriteFiles(files)

        viewModelScope.launch {
            repository.fileManager.fetchRecentFiles()
        }
        try {
            viewModelScope.launch {

                // Each emission of FileManager.files replaces the whole list, overwriting what
                // updateFavoriteFiles published.
                FileManager.files.collect {
                    _files.value = it
                }
            }
        } catch (ex: Exception) {
            AnalyticsHelper.logEvent(
                "Error_ConcurrentModification:",
                mapOf("error" to ex.message.toString())
            )
        }

    }


    /** The grid/list flag (DefaultStateFlows.flagState; true shows the grid). */
    val isListView get() = DefaultStateFlows.flagState

    fun setLayoutView(isGrid: Boolean) {
        // Writes the shared flag that isListView returns, so every holder of that flow sees the
        // change.
        DefaultStateFlows.flagState.value = isGrid
    }

    /** The selected document type that the file count follows. */
    val count get() = DefaultStateFlows.selectedTypeState

    /** Points pendingFiles at the recent rows of the database. */
    suspend fun getPendingFiles() {
        // Only swaps the reference; observers already attached to the old pendingFiles keep
        // watching the old LiveData.
        pendingFiles = repository.dao.observeRecentFiles()
    }

    val storage by storageLazy
}
