package app.api

import app.billing3.PurchaseRestore
import com.example.a1pass.models.Login
import retrofit2.Response

/**
 * Holder of the A1 Pass server API (the calls of com.example.a1pass.retrofit.RestInterface). The server's address
 * is not in the app's sources, so no API is built: callers get null, which they treat as a failed request (unpaid).
 */
object ApiClient {
    interface Api {
        suspend fun getSubscriptionStatus(email: String): Response<*>?
        suspend fun login(login: Login): Response<*>?
        suspend fun restorePurchase(details: PurchaseRestore): Response<*>?
    }

    fun getApi(): Api? = null
}
