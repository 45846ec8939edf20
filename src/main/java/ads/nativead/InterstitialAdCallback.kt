/*
 * Handles full-screen events of an interstitial ad, tagging analytics with the reason string the
 * show was made for. When the ad shows, the next load starts at once. Failure and dismissal both
 * clear InterstitialAdManager.interstitialAd, run the optional dismissCallback and request another
 * ad. Only dismissal resets retryCount and records loadTime. Impressions and clicks are only
 * logged.
 */
package ads.nativead

import android.app.Activity
import android.util.Log

import app.analytics.AnalyticsHelper

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback

import ads.InterstitialAdManager

import java.util.concurrent.Callable

class InterstitialAdCallback(
    private val dismissCallback: Callable<*>?,
    private val activity: Activity,
    private val reason: String
) : InterstitialAdEventCallback {

    // Called when the ad is shown.
    override fun onAdShowedFullScreenContent() {
        AnalyticsHelper.logEvent(
            "event_app_inter_ad_shown",
            mapOf("reason" to reason)
        )

        Log.d(InterstitialAdManager.TAG, "Ad showed fullscreen content.")

        // The next load starts while this ad is still on screen. interstitialAd is cleared only on
        // failure or dismissal.
        InterstitialAdManager.loadAd(activity.applicationContext)
    }

    // Called when the ad could not be shown.
    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        val errorMessage: String = fullScreenContentError.message

        AnalyticsHelper.logEvent(
            "event_app_inter_ad_failed_to_show",
            mapOf(
                "reason" to reason,
                "error" to errorMessage
            )
        )

        Log.e(InterstitialAdManager.TAG, "Ad failed to show fullscreen content.")

        InterstitialAdManager.interstitialAd = null

        // The caller's continuation runs even when the ad never appeared.
        dismissCallback?.call()

        InterstitialAdManager.loadAd(activity.applicationContext)
    }

    // Called when the ad is dismissed.
    override fun onAdDismissedFullScreenContent() {
        // dismissCallback runs before the manager state is reset, so it still sees the old
        // loadTime and interstitialAd.
        dismissCallback?.call()

        InterstitialAdManager.retryCount = 0
        InterstitialAdManager.loadTime = System.currentTimeMillis()

        Log.d(InterstitialAdManager.TAG, "Ad dismissed fullscreen content.")

        InterstitialAdManager.interstitialAd = null

        InterstitialAdManager.loadAd(activity.applicationContext)
    }

    // Called when the ad records an impression.
    override fun onAdImpression() {
        Log.d(InterstitialAdManager.TAG, "Ad recorded an impression.")
    }

    // Called when the ad is clicked.
    override fun onAdClicked() {
        Log.d(InterstitialAdManager.TAG, "Ad was clicked.")
    }

}
