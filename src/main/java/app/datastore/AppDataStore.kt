/*
 * Wraps a Preferences DataStore identified by name, importing the SharedPreferences file of the
 * same name on first use and replacing a corrupt file with empty preferences. The companion map
 * caches stores by name, so every instance created with one name shares a single DataStore. edit
 * blocks the calling thread until the write completes, and a thread-local flag makes a nested edit
 * on the same thread fail at once.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ConcurrentHashMap

class AppDataStore(context: Context, name: String)  {

    private val dataStoreName: String = name

    /**
     * True only while this thread is inside edit.
     */
    private val editing = ThreadLocal<Boolean>()

    private val Context.preferenceStore by androidx.datastore.preferences.preferencesDataStore(
        name,
        androidx.datastore.core.handlers.ReplaceFileCorruptionHandler { emptyPreferences() },
        { context: Context -> listOf(SharedPreferencesMigration(context, dataStoreName)) }
    )

    /**
     * Resolved once, when the object is constructed, and shared by all instances with the same name.
     */
    val dataStore: DataStore<Preferences> = stores.computeIfAbsent(name) { context.preferenceStore }

    private companion object {
        private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()
    }

    fun edit(transform: MutablePreferences.() -> Unit) {
        runBlocking {
            // A nested edit would wait on the outer edit, which is still running, so it throws
            // instead.
            if (editing.get() == true) {
                error(
                    "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\n" +
                            "Instead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
                )
            }
            editing.set(true)
            try {
                dataStore.edit { it.transform() }
            } finally {
                // Cleared in finally so that a throwing transform does not leave the thread
                // blocked from later edits.
                editing.set(false)
            }
        }
    }
}
