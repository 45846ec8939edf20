/*
 * Receives the native ad load result and writes it into NativeAdHelper's shared state. On success
 * it stores the ad and clears isPreloaded. On failure it calls retryLoadNativeAd with the kept
 * context.
 */
package fc

import ads.nativead.NativeAdHelper
import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback

/** Native preload callback: stores the preloaded ad, or retries the preload on failure. */
class NativeAdCallback(val context: Context, val flag: Boolean) : NativeAdLoaderCallback {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        NativeAdHelper.nativeAd = nativeAd
        // The ad is assigned before the flag is cleared.
        NativeAdHelper.isPreloaded = false
    }

    /**
     * Each failure triggers another load attempt. This class keeps no retry count.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) = NativeAdHelper.retryLoadNativeAd(context)
}
