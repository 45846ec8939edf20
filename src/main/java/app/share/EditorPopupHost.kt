/*
 * Reads and writes rows of files_uploaded, each on the IO dispatcher. Writes go through
 * insertAdapter via QueryCallable kind 0. Lookups build a one-argument query and run it through
 * QueryCallable kind 1.
 */
package app.share

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.brivenia.docreader.file_helpers.db.MyDatabase_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Share DAO of MyDatabase: table files_uploaded (file_name, sharable_link).
 */
class EditorPopupHost(@JvmField val database: MyDatabase_Impl) {
    @JvmField val insertAdapter = object : EntityInsertionAdapter<ShareFileDetails>(database) {
        // file_name is the table's primary key, so a second insert with the same name replaces the
        // earlier row and its link.
        override fun createQuery() = "INSERT OR REPLACE INTO `files_uploaded` (`file_name`,`sharable_link`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ShareFileDetails) {
            statement.bindString(1, entity.fileName)
            // A null link is bound as SQL NULL, which the nullable sharable_link column accepts.
            entity.sharableLink?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
        }
    }

    suspend fun insertFile(details: ShareFileDetails) = withContext(Dispatchers.IO) {
        QueryCallable(0, this@EditorPopupHost, details).call()
    }

    /** The first row with this file name, or null. */
    suspend fun getFileByName(fileName: String): ShareFileDetails? = withContext(Dispatchers.IO) {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM files_uploaded WHERE file_name = ?", 1)
        query.bindString(1, fileName)
        QueryCallable(1, this@EditorPopupHost, query).call() as ShareFileDetails?
    }
}
