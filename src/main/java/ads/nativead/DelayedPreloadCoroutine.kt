/*
 * Waits retryCount seconds (2 gives 2000 ms), then preloads a native ad.
 */
package ads.nativead

import android.content.Context

import kotlinx.coroutines.delay

suspend fun delayedPreload(context: Context) {
    delay(NativeAdHelper.retryCount * 1_000L)
    NativeAdHelper.preloadNativeAd(context.applicationContext)
}
