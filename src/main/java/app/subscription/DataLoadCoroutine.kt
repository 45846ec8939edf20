package app.subscription

import app.api.ApiClient
import app.callbacks.ResponseCallback
import app.billing3.Purchase as Purchase2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the purchase and passes the response to the callback on the main thread
 */
class DataLoadCoroutine(
    private val repository: Purchase2,
    private val callback: ResponseCallback
) {
    suspend fun run() {
        val callable = ApiClient.getApi()
        // Exceptions propagate to the caller without invoking the callback; a null API passes null
        // instead.
        val result = callable?.saveUserPlanDetails(repository)
        withContext(Dispatchers.Main) { callback.onResponse(result) }
    }
}
