package app.subscription

import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Loads the user's UID from DataStore, or an empty string when none is stored
 */
class UserUidLoader(private val context: Context) {
    suspend fun load(): String {
        val flow = with(PassPreferences) { context.preferencesDataStore }.data
            .map { it[PassPreferences.userUidKey] }
        // first() reads only the current stored value; a missing key yields "".
        return flow.first() ?: ""
    }
}
