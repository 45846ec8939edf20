package app.subscription

import android.util.Log
import app.api.ApiClient
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gets the subscription status of a user and hands it to the callback on the main thread,
 * or null when the request fails.
 */
class SubscriptionStatusLoader(
    private val uid: String,
    private val callback: (Response<*>?) -> Any?
) {
    /**
     * Both a failed request and an unavailable API reach the callback, always on the main thread.
     */
    suspend fun load() {
        try {
            val callable = ApiClient.getApi()
            // When getApi() returns null, the callback receives null, the same as after an
            // exception.
            val result = callable?.getSubscriptionStatus(uid)
            withContext(Dispatchers.Main) { callback(result) }
        } catch (e: Exception) {
            Log.e("A1PassRepository", "getSubscriptionStatus: Error: ${e.message}")
            withContext(Dispatchers.Main) { callback(null) }
        }
    }
}
