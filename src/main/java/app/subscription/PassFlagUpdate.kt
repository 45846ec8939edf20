package app.subscription

import androidx.datastore.preferences.core.MutablePreferences

/** DataStore edit that stores the A1 Pass status flag. */
class PassFlagUpdate(private val value: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PassPreferences.statusKey] = value
    }
}
