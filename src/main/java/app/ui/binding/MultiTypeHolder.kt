/*
 * Acts as the files DAO when built with the database, or as the pro banner when built with the
 * four-argument constructor. As the DAO, writes go through a lazily built insertion adapter inside
 * a transaction. One-shot reads run a RecordsQueryCallable on the IO dispatcher and map the rows
 * with FileRecordMapper. Observed reads let Room's invalidation tracker rerun the same callable
 * whenever Recent_Favourite_Files changes. DAO members only work when first is the database.
 */
package app.ui.binding

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.documents.FilesData
import app.mappers.FileRecordMapper
import com.brivenia.docreader.file_helpers.db.MyDatabase_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One name for several holders, told apart by their constructor: the files DAO of MyDatabase (table
 * Recent_Favourite_Files; first is the database), and the main screen's pro banner (kind 5:
 * content is its layout).
 */
class MultiTypeHolder(@JvmField val first: Any?) {
    /**
     * Stays null on the DAO instance, where reading root throws.
     */
    @JvmField var content: Any? = null

    /** The pro banner's layout, read under this name by the premium collector. */
    val root get() = content as View

    /**
     * kind, root and attachToParent are not kept. first is null, so any DAO call on this instance
     * fails at the cast in db.
     */
    constructor(kind: Int, content: View, root: View, attachToParent: Boolean) : this(null) {
        this.content = content
    }

    private val db get() = first as MyDatabase_Impl

    /**
     * Built on the first insert, so banner instances never create it.
     */
    private val insertAdapter by lazy { object : EntityInsertionAdapter<FileEntity>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `Recent_Favourite_Files` (`title`,`path`,`fileType`,`size`,`fileDate`,`isFavorite`,`isRecent`) VALUES (?,?,?,?,?,?,?)"

        /**
         * Indexes 1-7 follow the column order of the query. Booleans are stored as 1 or 0, which
         * the isFavorite = 1 and isRecent = 1 queries rely on.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: FileEntity) {
            statement.bindString(1, entity.title)
            statement.bindString(2, entity.path)
            entity.fileType?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            statement.bindDouble(4, entity.size)
            entity.fileDate?.let { statement.bindLong(5, it) } ?: statement.bindNull(5)
            statement.bindLong(6, if (entity.isFavorite) 1 else 0)
            statement.bindLong(7, if (entity.isRecent) 1 else 0)
        }
    } }

    /**
     * The insert replaces the whole row for the same path, so an entity must carry both flags:
     * saving a recent with isFavorite false clears its favourite mark.
     */
    suspend fun insert(entity: FileEntity) = withContext(Dispatchers.IO) {
        db.runInTransaction { insertAdapter.insert(entity) }
    }

    suspend fun getFavoriteFiles(): List<FilesData> = withContext(Dispatchers.IO) {
        FileRecordMapper(8)(RecordsQueryCallable(this@MultiTypeHolder, RoomSQLiteQuery.acquire(FAVOURITES, 0), 0).call())
    }

    suspend fun getRecentFiles(): List<FilesData> = withContext(Dispatchers.IO) {
        FileRecordMapper(7)(RecordsQueryCallable(this@MultiTypeHolder, RoomSQLiteQuery.acquire(RECENTS, 0), 1).call())
    }

    /** Recent rows, re-queried whenever the table changes. */
    fun observeRecentFiles(): LiveData<List<FilesData>> = db.invalidationTracker
        .createLiveData<List<FileEntity>>(arrayOf("Recent_Favourite_Files"), false, RecordsQueryCallable(this, RoomSQLiteQuery.acquire(RECENTS, 0), 1))
        .map(FileRecordMapper(7))

    /** Favourite rows, re-queried whenever the table changes. */
    fun observeFavoriteFiles(): LiveData<List<FilesData>> = db.invalidationTracker
        .createLiveData<List<FileEntity>>(arrayOf("Recent_Favourite_Files"), false, RecordsQueryCallable(this, RoomSQLiteQuery.acquire(FAVOURITES, 0), 0))
        .map(FileRecordMapper(8))

    companion object {
        const val FAVOURITES = "SELECT * FROM Recent_Favourite_Files WHERE isFavorite = 1"
        const val RECENTS = "SELECT * FROM Recent_Favourite_Files WHERE isRecent = 1"
    }
}
