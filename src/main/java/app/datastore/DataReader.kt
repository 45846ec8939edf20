/*
 * Takes one snapshot of the store's preferences as a key-to-value map, or an empty map if the flow
 * emits nothing.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.firstOrNull

class DataReader(private val appDataStore: AppDataStore) {

    suspend fun read(): Map<Preferences.Key<*>, Any> {
        appDataStore.dataStore.data.firstOrNull()?.let {
            return it.asMap()
        }
        return emptyMap()
    }
}
