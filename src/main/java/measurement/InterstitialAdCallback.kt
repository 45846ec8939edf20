/*
 * Handles the outcome of an interstitial ad load by updating InterstitialAdManager's shared static
 * fields. Success stores the ad and clears isLoading. Failure clears both, logs an analytics event
 * with the reason, and schedules a retry on the main thread, up to three times.
 */
package measurement

import android.app.Service
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import ads.InterstitialAdManager
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError as AdLoadError
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback as LoadCallback
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import app.analytics.AnalyticsHelper
import com.google.android.gms.common.internal.Preconditions
import retry.RetryRunnable

/**
 * Callback for interstitial ads.
 */
class InterstitialAdCallback : LoadCallback<InterstitialAd> {
    @JvmField
    val appContext: Context

    /**
     * Keeps the service's application context rather than the service itself, and throws if either
     * is null.
     */
    constructor(service: Service) {
        Preconditions.checkNotNull(service)
        val applicationContext: Context = service.applicationContext
        Preconditions.checkNotNull(applicationContext)
        appContext = applicationContext
    }

    /**
     * Called when the inter ad fails to load.
     */
    override fun onAdFailedToLoad(adError: AdLoadError) {
        val tag = InterstitialAdManager.TAG
        val reason = adError.message
        Log.d(tag, "Ad failed to load: $reason")
        AnalyticsHelper.logEvent("event_app_inter_failed_to_load", mapOf("Reason" to reason))
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.isLoading = false
        // The count is raised before scheduling, so retries wait 1000, 2000 and then 3000 ms. Once
        // it reaches 3, later failures only log.
        if (InterstitialAdManager.retryCount < 3) {
            InterstitialAdManager.retryCount++
            Handler(Looper.getMainLooper()).postDelayed(
                RetryRunnable(appContext, 5),
                1000 * InterstitialAdManager.retryCount.toLong()
            )
        } else {
            Log.d(tag, "Inter Ad load failed after 3 retries")
        }
    }

    /**
     * Called when the inter ad loads successfully.
     */
    override fun onAdLoaded(ad: InterstitialAd) {
        AnalyticsHelper.logEvent("event_app_inter_loaded", null)
        Log.d(InterstitialAdManager.TAG, "Ad was loaded.")
        InterstitialAdManager.interstitialAd = ad
        InterstitialAdManager.isLoading = false
    }

    /**
     * Uses the given context as is, without null checks or switching to its application context.
     */
    constructor(appContext: Context) {
        this.appContext = appContext
    }
}
