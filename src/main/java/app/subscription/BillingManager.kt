/*
 * Builds a Play Billing client whose purchase updates go to cache, with pending one-time purchases
 * enabled. It then starts the connection with a state listener built from this manager and the
 * caller's listener.
 */
package app.subscription

import android.content.Context
import app.animation.WrappedHolder
import app.main.AppController
import app.events.ItemSelectHandler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams

class BillingManager(val context: Context) {
    // Receives the purchase updates of the billing client
    val cache = AppController(5)
    /**
     * Assigned only in connect, so reading it earlier, as PurchaseQueryCoroutine does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    fun connect(listener: WrappedHolder) {
        // Each call builds a fresh client and overwrites the previous reference.
        billingClient = BillingClient.newBuilder(context)
            .setListener(cache)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()

        billingClient.startConnection(ItemSelectHandler(22, this, listener))
    }
}
