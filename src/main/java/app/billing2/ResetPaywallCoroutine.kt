/*
 * Emits false to premiumFlow, and first to profileFlow when autoShow is set.
 */
package app.billing2

import android.util.Log

suspend fun resetPaywallCoroutine(autoShow: Boolean) {
    if (autoShow) {
        BillingManager.profileFlow.emit(false)
    }
    BillingManager.premiumFlow.emit(false)
    Log.d("AdaptyUseCase", "preFetchSinglePlacementPaywall: Emitted $Unit")
}
