/*
 * On each true value, shows the paywall config cached at index variant; false values and a null
 * config do nothing.
 */
package app.billing2

import com.brivenia.billing.PaywallFragment
import kotlinx.coroutines.flow.FlowCollector

class PaywallConfigEmitter(val variant:Int, val paywall:PaywallFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            paywall.showPaywall(PaywallCache.entries[variant].paywallConfig?:return)
        }
    }
}
