/*
 * Handles Adapty load results for one placement in two stages, chosen by callbackType. Stage 0
 * stores the loaded paywall in the PaywallCache entry whose placementId matches. It then requests
 * that paywall's view configuration with a new callback of type 1 that carries the same
 * placementId and autoShow. Stage 1 stores the configuration in the same entry and then runs
 * showPaywallCoroutine on success or resetPaywallCoroutine on failure.
 */
package app.billing2

import android.util.Log

import app.analytics.AnalyticsHelper

import com.adapty.models.AdaptyPaywall
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.adapty.utils.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Define the onResult callback: callbackType 0 handles a loaded paywall, any other value its view configuration
class PaywallLoadCallback<T>(
    private val  callbackType: Int,
    private val placementId: String,
    private val autoShow: Boolean
) : ResultCallback<T> {
    override fun onResult(result: AdaptyResult<T>) {
        when(callbackType){
            0 -> {
                when (result) {
                    is AdaptyResult.Success -> {
                        // indexOfFirst gives -1 when no entry has this placementId, so the next
                        // line's indexing throws; the entry must exist before loading succeeds.
                        val index = PaywallCache.entries.indexOfFirst { it.placementId == placementId }
                        PaywallCache.entries[index].paywall = result.value as AdaptyPaywall?
                        (result.value as AdaptyPaywall?)?.let {
                            AdaptyUI.getViewConfiguration(
                                paywall = it,
                                loadTimeout = 10.seconds,
                                callback = PaywallLoadCallback(
                                    placementId = placementId,
                                    autoShow = autoShow,
                                    callbackType = 1
                                )
                            )
                        }

                        Log.d("AdaptyUseCase", "PreLoading $placementId Adapty paywall SuccessFull.")
                    }
                    is AdaptyResult.Error -> {
                        val error = result.error
                        // On failure a PrefetchPlacementPaywall with the same autoShow is run on
                        // an IO coroutine, and the failure event is sent to analytics either way.
                        CoroutineScope(Dispatchers.IO).launch {
                            PrefetchPlacementPaywall(autoShow).run()
                        }
                        AnalyticsHelper.logEvent(
                            "event_app_paywall_load_failed",
                            mapOf(
                                "placementId" to placementId,
                                "error" to result.error.message
                            )
                        )
                        Log.d("AdaptyUseCase", "PreLoading $placementId Adapty paywall UnSuccessFull with error: $error.")
                    }
                }
            }
            else -> {
                when (result) {
                    is AdaptyResult.Success -> {
                        val index = PaywallCache.entries.indexOfFirst { it.placementId == placementId }
                        // Same lookup as stage 0; index is passed on so showPaywallCoroutine reads
                        // the paywall stored at that entry.
                        PaywallCache.entries[index].paywallConfig = result.value as AdaptyUI.LocalizedViewConfiguration?
                        CoroutineScope(Dispatchers.IO).launch {
                            showPaywallCoroutine(autoShow, index)
                        }

                    }
                    is AdaptyResult.Error -> {
                        val error = result.error
                        AnalyticsHelper.logEvent(
                            "event_app_paywall_load_failed",
                            mapOf(
                                "placementId" to placementId,
                                "error" to result.error.message
                            )
                        )
                        Log.d("AdaptyUseCase", "error in getViewConfiguration- $error")
                        // A failed configuration emits false through resetPaywallCoroutine, the
                        // counterpart of the true emitted on success.
                        CoroutineScope(Dispatchers.IO).launch {
                            resetPaywallCoroutine(autoShow)
                        }

                    }
                }
            }
        }
    }
}
