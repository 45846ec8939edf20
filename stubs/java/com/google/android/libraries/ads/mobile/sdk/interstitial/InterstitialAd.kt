// Stand-in for Google Mobile Ads Next-Gen SDK interstitial ad (not served here): never loaded, so never shown.
package com.google.android.libraries.ads.mobile.sdk.interstitial

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.common.Ad
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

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
        @JvmStatic
        fun load(adRequest: AdRequest, adLoadCallback: AdLoadCallback<InterstitialAd>) {}
    }
}
