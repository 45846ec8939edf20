/*
 * Holds one preferences DataStore, reached as a Context extension, and the keys stored in it.
 */
package app.subscription

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

object PassPreferences {
    /**
     * Reach this extension through with(PassPreferences), as UserUidLoader does.
     */
    val Context.preferencesDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "a1_pass_preferences"
    )

    val statusKey = booleanPreferencesKey("a1_pass_status")
    val isPremiumKey = booleanPreferencesKey("is_premium")
    /**
     * UserUidLoader reads this key and turns a missing value into an empty string.
     */
    val userUidKey = stringPreferencesKey("user_uid")
}
