/*
 * Reacts to the restore's Play Billing setup result: on success it queries purchases in a
 * background coroutine, and otherwise it reports the failed result with an empty purchase list to
 * the same listener.
 */
package app.events

import app.animation.WrappedHolder
import app.subscription.BillingManager
import app.subscription.PurchaseQueryCoroutine
import app.web.WebMessagePortHolder
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Kind 22: the restore's Play Billing connection. Once connected the purchases are queried; without a store none is found. */
class ItemSelectHandler(private val kind: Int, private val manager: BillingManager, private val listener: WrappedHolder) :
    BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        // Code 0 is BillingResponseCode.OK.
        if (result.responseCode == 0) {
            // The query runs on Dispatchers.IO, off the thread that delivered the setup callback.
            CoroutineScope(Dispatchers.IO).launch { PurchaseQueryCoroutine(manager, listener).run() }
        } else {
            WebMessagePortHolder(listener, 10).onQueryPurchasesResponse(result, emptyList())
        }
    }

    override fun onBillingServiceDisconnected() {}
}
