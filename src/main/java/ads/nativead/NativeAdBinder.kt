/*
 * Shows a native ad in a host container: it inflates the ad layout, ties its asset views to the ad
 * view's slots, fills them from the ad and registers the ad with the media view. Clearing the
 * container first makes each bind replace whatever was shown before. Afterwards it logs the show
 * with the given reason, sets a shared preloaded flag and destroys the ad once the container
 * leaves its window.
 */
package ads.nativead

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.analytics.AnalyticsHelper
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

class NativeAdBinder
    (
    private val container: FrameLayout,
    private val nativeAd: NativeAd,
    private val reason: String,
) {
    fun bind() {
        container.removeAllViews()
        container.visibility = View.VISIBLE
        val inflater = LayoutInflater.from(
            container.context.applicationContext,
        )
        // With no parent, the root's own layout attributes are ignored; the container gives it
        // default params when it is added below.
        val root = inflater.inflate(R.layout.ad_unified, null, false)

        // Every view of the layout is required; the first missing one is reported by its resource name
        fun <T : View> requireView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id)),
                )

        val adViewAdvertiser = requireView<TextView>(R.id.ad_advertiser)
        val adViewBody = requireView<TextView>(R.id.ad_body)
        val adViewCallToAction = requireView<Button>(R.id.ad_call_to_action)
        val adViewHeadline = requireView<TextView>(R.id.ad_headline)
        val adViewIcon = requireView<ImageView>(R.id.ad_icon)
        val adViewMedia = requireView<MediaView>(R.id.ad_media)
        val adViewPrice = requireView<TextView>(R.id.ad_price)
        val adViewStars = requireView<RatingBar>(R.id.ad_stars)
        val adViewStore = requireView<TextView>(R.id.ad_store)
        val adViewVideoHolder = requireView<FrameLayout>(R.id.video_holder)
        // Throws ClassCastException if the layout root is not a NativeAdView; this can only happen
        // after every required view was found, so the container is still empty at that point.
        val adView = root as NativeAdView
        container.addView(adView)
        adView.setAdvertiserView(adViewAdvertiser)
        adView.setBodyView(adViewBody)
        adView.setCallToActionView(adViewCallToAction)
        adView.setHeadlineView(adViewHeadline)
        adView.setIconView(adViewIcon)
        adView.setPriceView(adViewPrice)
        adView.setStarRatingView(adViewStars)
        adView.setStoreView(adViewStore)
        adViewAdvertiser.text = nativeAd.advertiser
        adViewBody.text = nativeAd.body
        adViewCallToAction.text = nativeAd.callToAction
        adViewHeadline.text = nativeAd.headline
        // A null icon clears the image, and the view is hidden below.
        adViewIcon.setImageDrawable(nativeAd.icon?.drawable)
        adViewPrice.text = nativeAd.price
        // Without a rating the bar keeps its previous value; it is hidden below instead.
        nativeAd.starRating?.let { adViewStars.rating = it.toFloat() }
        adViewStore.text = nativeAd.store
        // INVISIBLE keeps a missing asset's space so the layout does not shift; body, headline and
        // call to action are never hidden.
        adViewAdvertiser.visibility = if (nativeAd.advertiser == null) View.INVISIBLE else View.VISIBLE
        adViewIcon.visibility = if (nativeAd.icon == null) View.INVISIBLE else View.VISIBLE
        adViewPrice.visibility = if (nativeAd.price == null) View.INVISIBLE else View.VISIBLE
        adViewStars.visibility = if (nativeAd.starRating == null) View.INVISIBLE else View.VISIBLE
        adViewStore.visibility = if (nativeAd.store == null) View.INVISIBLE else View.VISIBLE
        // Registered last, after all text is set; the media view is passed here because no setter
        // above assigns it.
        adView.registerNativeAd(nativeAd, adViewMedia)
        AnalyticsHelper.logEvent("event_ad_native_ad_shown", mapOf("reason" to reason))
        NativeAdHelper.isPreloaded = true

        // The listener removes itself after the first detach, so each bind destroys its ad once; a
        // later reattach does not install it again.
        container.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    nativeAd.destroy()
                    v.removeOnAttachStateChangeListener(this)
                }
            },
        )
    }
}
