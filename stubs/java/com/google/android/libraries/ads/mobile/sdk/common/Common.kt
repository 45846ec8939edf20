// Stand-in for Google Mobile Ads Next-Gen SDK common classes (not served here): requests load nothing.
package com.google.android.libraries.ads.mobile.sdk.common

import android.os.Bundle

class RequestConfiguration private constructor() {
    class Builder {
        /**
         * The list of test device IDs is dropped here, while the real builder keeps it in the
         * built configuration.
         */
        fun setTestDeviceIds(testDeviceIds: List<String>) = this
        fun build() = RequestConfiguration()
    }
}

class AdRequest(
    val adUnitId: String, keywords: Set<Any>, customTargeting: Map<Any, Any>, extras: Bundle,
    categoryExclusions: Set<Any>, neighboringContentUrls: Set<Any>, networkExtras: Map<Any, Any>,
)

open class AdError(val code: Int, val message: String)
class LoadAdError(code: Int, message: String) : AdError(code, message)
class FullScreenContentError(code: Int, message: String) : AdError(code, message)

interface AdLoadCallback<T> {
    fun onAdLoaded(ad: T) {}
    fun onAdFailedToLoad(adError: LoadAdError) {}
}

class VideoOptions

interface Ad {
    fun destroy() {}
}
