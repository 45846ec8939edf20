// Stand-in for Google Mobile Ads Next-Gen SDK native ads (not served here): a native load never fills.
package com.google.android.libraries.ads.mobile.sdk.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.common.Ad
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions

interface NativeAd : Ad {
    val advertiser: String?
    val body: String?
    val callToAction: String?
    val headline: String?
    val icon: Image?
    val price: String?
    val starRating: Double?
    val store: String?

    interface Image {
        val drawable: Drawable?
    }

    enum class NativeAdType { NATIVE }
}

enum class MediaAspectRatio { UNKNOWN }

enum class AdChoicesPlacement { TOP_RIGHT }

class NativeAdRequest(
    val adUnitId: String, keywords: Set<Any>, customTargeting: Map<Any, Any>, extras: Bundle, categoryExclusions: Set<Any>,
    neighboringContentUrls: Set<Any>, networkExtras: Map<Any, Any>, nativeAdTypes: List<*>, customFormats: Map<Any, Any>,
    mediaAspectRatio: MediaAspectRatio, adChoicesPlacement: AdChoicesPlacement, videoOptions: VideoOptions, extraMap: Map<Any, Any>,
)

interface NativeAdLoaderCallback : AdLoadCallback<NativeAd> {
    fun onNativeAdLoaded(nativeAd: NativeAd) {}
}

object NativeAdLoader {
    /**
     * Neither callback is ever called here, whereas the real loader reports either a loaded ad or
     * a failure.
     */
    @JvmStatic
    fun load(adRequest: NativeAdRequest, adLoadCallback: NativeAdLoaderCallback) {}
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * These setters and registerNativeAd keep nothing, unlike the real view, which ties asset
     * views to the ad.
     */
    fun setAdvertiserView(view: View?) {}
    fun setBodyView(view: View?) {}
    fun setCallToActionView(view: View?) {}
    fun setHeadlineView(view: View?) {}
    fun setIconView(view: View?) {}
    fun setPriceView(view: View?) {}
    fun setStarRatingView(view: View?) {}
    fun setStoreView(view: View?) {}
    fun registerNativeAd(nativeAd: NativeAd, mediaView: MediaView?) {}
}
