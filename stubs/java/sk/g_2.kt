// Stand-in for an SDK's daily-usage preference helper (obfuscated).
package sk

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

class g_2 {
    fun b(now: Long): Any = now

    companion object {
        @JvmField val c: Preferences.Key<Long> = longPreferencesKey("count")
    }
}
