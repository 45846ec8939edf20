// Stand-in for Google Mobile Ads Next-Gen SDK banner classes (not served here): a banner request loads nothing.
package com.google.android.libraries.ads.mobile.sdk.banner

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.libraries.ads.mobile.sdk.common.Ad
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import android.os.Bundle

class AdSize(val width: Int, val height: Int) {
    fun getHeightInPixels(context: Context): Int = (height * context.resources.displayMetrics.density).toInt()
}

class BannerAdRequest(
    val adUnitId: String, keywords: Set<Any>, customTargeting: Map<Any, Any>, extras: Bundle, categoryExclusions: Set<Any>,
    neighboringContentUrls: Set<Any>, networkExtras: Map<Any, Any>, adSize: AdSize, adSizes: List<AdSize>, x: Any?, y: Boolean,
)

interface BannerAd : Ad {
    fun getView(activity: Activity): View

    companion object {
        /**
         * Never calls adLoadCallback in this stub; the real SDK reports each load's success or
         * failure through it.
         */
        @JvmStatic
        fun load(adRequest: BannerAdRequest, adLoadCallback: AdLoadCallback<BannerAd>) {}
    }
}
