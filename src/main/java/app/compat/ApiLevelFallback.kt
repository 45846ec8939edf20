/*
 * Builds the doc_reader_db Room database once and keeps it in MyDatabase.instance.
 */
package app.compat

import android.content.Context
import androidx.room.Room
import com.brivenia.docreader.file_helpers.db.MyDatabase

/**
 * Companion-style singleton holder; kind 28 is the app's Room database (MyDatabase.migrationContainer).
 */
class ApiLevelFallback(val kind: Int) {
    fun getInstance(context: Context): MyDatabase = MyDatabase.instance ?: synchronized(this) {
        // Checked again inside the lock, so a caller that waited there reuses the instance just
        // built.
        MyDatabase.instance ?: Room.databaseBuilder(context.applicationContext, MyDatabase::class.java, "doc_reader_db")
            .build().also { MyDatabase.instance = it }
    }
}
