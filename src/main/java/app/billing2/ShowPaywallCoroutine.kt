/*
 * Emits true to premiumFlow; with autoShow it first emits true to profileFlow and logs the cached
 * paywall's display with Adapty.
 */
package app.billing2

import android.util.Log

import com.adapty.Adapty

suspend fun showPaywallCoroutine(
    autoShow: Boolean,
    index: Int
) {
    if(autoShow) {
        BillingManager.profileFlow.emit(true)
        PaywallCache.entries[index].paywall?.let {
            Adapty.logShowPaywall(it)
        }
    }
    BillingManager.premiumFlow.emit(true)
    Log.d("AdaptyUseCase", "preFetchSinglePlacementPaywall: Emitted $Unit")
}
