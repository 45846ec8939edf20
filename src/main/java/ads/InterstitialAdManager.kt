/*
 * Loads one interstitial ad at a time and keeps it in interstitialAd for later showing; isLoading
 * and the held ad together block repeated requests.
 */
package ads

import android.content.Context
import app.analytics.AnalyticsHelper
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import android.os.Bundle

/** Holds the one interstitial ad and its show/click bookkeeping (also imported as interstitial. / ads.interstitial.). */
object InterstitialAdManager {
    const val TAG = "InterstitialAdManager"
    @JvmField var clickCount = 0
    @JvmField var lastShownTime = 0L
    @JvmField var loadTime = 0L
    @JvmField var retryCount = 0
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var isLoading = false

    @JvmStatic
    fun loadAd(context: Context) {
        // Returns at once while a load is running, an ad is already held,
        // AdsApplicationBase.isInForeground is true, or AdConfig.sdkEnabled is false.
        if (isLoading || interstitialAd != null || AdsApplicationBase.isInForeground || !AdConfig.sdkEnabled) return
        // Set before the request, so a second call made during the load returns early.
        isLoading = true
        AnalyticsHelper.logEvent("event_app_inter_load_called", null)
        val request = AdRequest(AdConfig.interAdUnit, LinkedHashSet<Any>(), LinkedHashMap<Any, Any>(), Bundle(), HashSet<Any>(), HashSet<Any>(), LinkedHashMap<Any, Any>())
        // Either outcome clears isLoading; only success stores the ad.
        InterstitialAd.load(request, object : AdLoadCallback<InterstitialAd> {
            override fun onAdLoaded(ad: InterstitialAd) { interstitialAd = ad; isLoading = false }
            override fun onAdFailedToLoad(adError: LoadAdError) { isLoading = false }
        })
    }
}
