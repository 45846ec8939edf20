/*
 * When prefetchFirst is set, emits false to profileFlow first. Then it always emits false to
 * premiumFlow and logs once that returns.
 */
package app.billing2

import android.util.Log

class PrefetchPlacementPaywall(
    private val prefetchFirst: Boolean
) {
    suspend fun run() {
        if (prefetchFirst) {
            BillingManager.profileFlow.emit(false)
        }
        BillingManager.premiumFlow.emit(false)
        Log.d("AdaptyUseCase", "preFetchSinglePlacementPaywall: Emitted ${Unit}")
    }
}
