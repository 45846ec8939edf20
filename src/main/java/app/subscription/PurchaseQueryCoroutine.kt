/*
 * Issues two asynchronous purchase queries on the manager's billing client, one for one-time
 * products and one for subscriptions. Results reach the listener later through callbacks.
 * BillingManager.connect must have run first.
 */
package app.subscription

import app.animation.WrappedHolder
import com.android.billingclient.api.PurchasesResponseListener
import app.web.WebMessagePortHolder
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Queries purchases from Google Play
 */
class PurchaseQueryCoroutine(
    private val manager: BillingManager,
    private val listener: WrappedHolder
) {
    /**
     * Returns once both queries are issued, and the two callbacks may arrive in either order. For
     * one-time products, only response code 0 (OK) sends each purchase token; an empty list sends
     * nothing.
     */
    suspend fun run() {
        // Query purchases (items)
        manager.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
            PurchasesResponseListener { result, purchases -> if (result.responseCode == 0) purchases.forEach { listener.sendPurchaseDetails(it.purchaseToken) } }
        )

        // Query subscriptions
        manager.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build(),
            WebMessagePortHolder(listener, 10)
        )
    }
}
