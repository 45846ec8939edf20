package ads.nativead

import android.app.Activity
import android.util.Log

import app.analytics.AnalyticsHelper
import app.callback.CallContext

import bh.b_2

import dh.o

class AppOpenAdCallback(
    private val activity: Activity,
    private val callback: CallContext?
) : b_2 {

    // Called when the ad is dismissed.
    override fun g() {
        Log.d(AppOpenAdManager.TAG, "Ad dismissed fullscreen content.")

        // Cleared before the reload below, because loadAd returns early while an ad is held.
        AppOpenAdManager.appOpenAd = null
        AppOpenAdManager.isShowingAd = false
        // showAdIfAvailable measures its frequency gap from this moment, so the gap counts from
        // dismissal.
        AppOpenAdManager.loadTime = System.currentTimeMillis()
        callback?.complete()

        AppOpenAdManager.loadAd(activity)
    }

    // Called when the ad could not be shown.
    override fun f(fullScreenContentError: o) {
        val reason: String = fullScreenContentError.d

        AnalyticsHelper.logEvent(
            "event_app_appopen_ad_failed_to_show",
            mapOf("Reason" to reason)
        )

        Log.d(AppOpenAdManager.TAG, reason)

        // Unlike dismissal, loadTime is left unchanged, so a failed show adds no wait before the
        // next one.
        AppOpenAdManager.appOpenAd = null
        AppOpenAdManager.isShowingAd = false
        callback?.complete()

        AppOpenAdManager.loadAd(activity)
    }

    // Called when the ad is shown.
    override fun e() {
        Log.d(AppOpenAdManager.TAG, "Ad showed fullscreen content.")

        AnalyticsHelper.logEvent("event_app_appopen_ad_shown", null)
    }

}
