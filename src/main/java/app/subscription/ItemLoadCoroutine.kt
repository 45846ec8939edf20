package app.subscription

import app.api.ApiClient
import app.files.handlers.ProfileResultHandler
import app.billing3.PurchaseRestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the purchase restore request and passes the response to the handler on the main thread
 */
class ItemLoadCoroutine(
    private val repository: PurchaseRestore,
    private val item: ProfileResultHandler
) {
    suspend fun run() {
        val callable = ApiClient.getApi()
        // Exceptions propagate to the caller and the handler is not called; a null API yields
        // null.
        val result = callable?.syncPurchaseDetails(repository)
        withContext(Dispatchers.Main) { item(result) }
    }
}
