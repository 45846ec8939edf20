package app.subscription

import app.api.ApiClient
import app.callbacks.ResponseCallback
import com.example.a1pass.models.Login
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the login and passes the response to the callback on the main thread
 */
class LoginCoroutine(
    private val login: Login,
    private val callback: ResponseCallback
) {
    suspend fun run() {
        val callable = ApiClient.getApi()
        // No exception is caught here, so a failure propagates to the caller and skips the
        // callback.
        val result = callable?.saveUserLoginDetails(login)
        withContext(Dispatchers.Main) { callback.onResponse(result) }
    }
}
