/*
 * Writes the given flag into the PassPreferences DataStore through PassFlagUpdate, suspending
 * until the edit transaction commits.
 */
package ads

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.subscription.PassFlagUpdate
import app.subscription.PassPreferences

class ConsentSuspendTask(private val context: Context, private val value: Boolean) {
    suspend fun execute() {
        with(PassPreferences) { context.preferencesDataStore }.edit(PassFlagUpdate(value))
    }
}
