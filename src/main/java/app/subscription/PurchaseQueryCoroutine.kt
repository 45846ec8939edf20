package app.subscription

import app.animation.WrappedHolder
import app.compat.CompatDelegate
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
     * Both queries start without waiting, so run returns before results arrive and their order is
     * not guaranteed.
     */
    suspend fun run() {
        // Query purchases (items)
        manager.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
            CompatDelegate(listener)
        )

        // Query subscriptions
        manager.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build(),
            WebMessagePortHolder(listener, 10)
        )
    }
}
