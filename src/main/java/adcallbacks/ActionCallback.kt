package adcallbacks

import ads.nativead.NativeAdBinder
import ads.nativead.NativeAdHelper
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback

/** Native load callback for AdHelper.showNativeAd: keeps the loaded ad and binds it into the container. */
class ActionCallback(val kind: Int, val container: FrameLayout, val reason: String, val flag: Boolean) : NativeAdLoaderCallback {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        NativeAdHelper.nativeAd = nativeAd
        container.post { NativeAdBinder(container, nativeAd, reason).bind() }
    }
}
