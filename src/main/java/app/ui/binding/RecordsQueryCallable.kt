/*
 * Runs the given query on the database held in dao.first and builds one FileEntity per cursor row.
 * When no row matches, it returns an empty list.
 */
package app.ui.binding

import com.brivenia.docreader.file_helpers.db.MyDatabase_Impl

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Runs a Recent_Favourite_Files query and reads every row; kind 0 serves favourites, 1 recents.
 */
class RecordsQueryCallable(val dao: MultiTypeHolder, val query: RoomSQLiteQuery, val kind: Int) : Callable<List<FileEntity>?> {
    /**
     * use closes the cursor even when a read throws. A missing column makes getColumnIndexOrThrow
     * throw IllegalArgumentException.
     */
    override fun call(): List<FileEntity> = (dao.first as MyDatabase_Impl).query(query).use { c ->
        val rows = ArrayList<FileEntity>()
        // moveToNext starts before the first row. fileDate is read through isNull, so a NULL
        // column gives null rather than 0.
        while (c.moveToNext()) rows.add(
            FileEntity(
                c.getString(c.getColumnIndexOrThrow("title")),
                c.getString(c.getColumnIndexOrThrow("path")),
                c.getString(c.getColumnIndexOrThrow("fileType")),
                c.getDouble(c.getColumnIndexOrThrow("size")),
                c.getColumnIndexOrThrow("fileDate").let { if (c.isNull(it)) null else c.getLong(it) },
                c.getInt(c.getColumnIndexOrThrow("isFavorite")) != 0,
                c.getInt(c.getColumnIndexOrThrow("isRecent")) != 0,
            )
        )
        rows
    }
}
