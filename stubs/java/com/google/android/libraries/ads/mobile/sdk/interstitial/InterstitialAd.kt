// Stand-in for Google Mobile Ads Next-Gen SDK interstitial ad (not served here): a load fails with no fill unless a
// test sets fill, then it gives an ad that, shown, is closed at once.
package com.google.android.libraries.ads.mobile.sdk.interstitial

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.common.Ad
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

interface InterstitialAdEventCallback {
    fun onAdShowedFullScreenContent() {}
    fun onAdDismissedFullScreenContent() {}
    fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {}
    fun onAdImpression() {}
    fun onAdClicked() {}
}

interface InterstitialAd : Ad {
    var adEventCallback: InterstitialAdEventCallback?
    fun show(activity: Activity)

    companion object {
        var fill = false

        @JvmStatic
        fun load(adRequest: AdRequest, adLoadCallback: AdLoadCallback<InterstitialAd>) {
            if (!fill) return adLoadCallback.onAdFailedToLoad(LoadAdError(3, "No fill."))
            adLoadCallback.onAdLoaded(object : InterstitialAd {
                override var adEventCallback: InterstitialAdEventCallback? = null
                override fun show(activity: Activity) {
                    adEventCallback?.run { onAdShowedFullScreenContent(); onAdDismissedFullScreenContent() }
                }
            })
        }
    }
}
