/*
 * Collects BillingManager.profileFlow into an emitter that shows the variant's cached paywall.
 */
package app.billing2

import com.brivenia.billing.PaywallFragment

suspend fun collectPaywallConfig(variant: Int, paywall:PaywallFragment){
    BillingManager.profileFlow.collect(PaywallConfigEmitter(variant,paywall))
}
