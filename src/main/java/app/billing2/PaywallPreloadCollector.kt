/*
 * Collects BillingManager.premiumFlow into a kind-3 ConstraintsCollector with the given queue and
 * context. run returns only when that collection ends.
 */
package app.billing2

import android.content.Context
import app.flow.ConstraintsCollector
import java.util.PriorityQueue

class PaywallPreloadCollector(
    private val queue: PriorityQueue<IdWithPriority>,
    private val context: Context,
) {
    suspend fun run() {
        BillingManager.premiumFlow.collect(ConstraintsCollector(3, queue, context))
    }
}
