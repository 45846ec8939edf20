// Stand-in for Google Sign-In's internal Storage (play-services-auth is not served here); stores nothing.
package app.media

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.ReentrantLock

class SignInStorage(context: Context) {
    @JvmField val lock = ReentrantLock()
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)
    fun getSavedAccount(): Any? = null
    fun getFromStore(key: String): String? = prefs.getString(key, null)
    companion object {
        // Builds a new instance on each call, while Google Sign-In's Storage returns one shared
        // instance.
        @JvmStatic fun getInstance(context: Context) = SignInStorage(context)
        @JvmStatic fun storageKey(prefix: String, suffix: String) = "$prefix:$suffix"
    }
}
