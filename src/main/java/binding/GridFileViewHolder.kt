package binding

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brivenia.docreader.file_helpers.db.MyDatabase_Impl

/**
 * Room open-helper delegate of MyDatabase_Impl (schema version 1): the two tables its DAOs use.
 */
class GridFileViewHolder(val database: MyDatabase_Impl) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Recent_Favourite_Files` (`title` TEXT NOT NULL, `path` TEXT NOT NULL, `fileType` TEXT, `size` REAL NOT NULL, `fileDate` INTEGER, `isFavorite` INTEGER NOT NULL, `isRecent` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `files_uploaded` (`file_name` TEXT NOT NULL, `sharable_link` TEXT, PRIMARY KEY(`file_name`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Recent_Favourite_Files`")
        db.execSQL("DROP TABLE IF EXISTS `files_uploaded`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {}

    override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
}
