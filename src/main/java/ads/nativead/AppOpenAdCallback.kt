/*
 * Reacts to full-screen events of an app open ad shown by AppOpenAdManager.showAdIfAvailable.
 * Dismissal or failure clears the held ad and the showing flag, completes the caller's CallContext
 * and requests a new ad. A successful show is only logged and tracked. loadAd returns early while
 * appOpenAd is set, so appOpenAd is cleared before each reload.
 */
package ads.nativead

import android.app.Activity
import android.util.Log

import app.analytics.AnalyticsHelper
import app.callback.CallContext

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

class AppOpenAdCallback(
    private val activity: Activity,
    private val callback: CallContext?
) : AppOpenAdEventCallback {

    // Called when the ad is dismissed.
    override fun onAdDismissedFullScreenContent() {
        Log.d(AppOpenAdManager.TAG, "Ad dismissed fullscreen content.")

        AppOpenAdManager.appOpenAd = null
        AppOpenAdManager.isShowingAd = false
        // The dismissal time is the base for the frequency check in showAdIfAvailable: with
        // appOpenTimeFrequency set to 30, the next ad shows only after more than 30000 ms.
        AppOpenAdManager.loadTime = System.currentTimeMillis()
        callback?.complete()

        AppOpenAdManager.loadAd(activity)
    }

    // Called when the ad could not be shown.
    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        val reason: String = fullScreenContentError.message

        AnalyticsHelper.logEvent(
            "event_app_appopen_ad_failed_to_show",
            mapOf("Reason" to reason)
        )

        Log.d(AppOpenAdManager.TAG, reason)

        AppOpenAdManager.appOpenAd = null
        AppOpenAdManager.isShowingAd = false
        // Unlike dismissal, a failure leaves loadTime unchanged, so the frequency wait does not
        // restart.
        callback?.complete()

        AppOpenAdManager.loadAd(activity)
    }

    // Called when the ad is shown.
    override fun onAdShowedFullScreenContent() {
        Log.d(AppOpenAdManager.TAG, "Ad showed fullscreen content.")

        AnalyticsHelper.logEvent("event_app_appopen_ad_shown", null)
    }

}
