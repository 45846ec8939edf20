/*
 * Sets AppOpenAdManager.adFlow to the given ad so its collectors receive it.
 */
package ads.nativead

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd

suspend fun emitAd(ad: AppOpenAd) {
    AppOpenAdManager.adFlow.emit(ad)
}
