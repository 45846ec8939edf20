package ads.nativead

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

import app.appopen.AppOpenAdLoadListener
import app.analytics.AnalyticsHelper
import app.callback.CallContext

import ads.AdConfig
import ads.AdHelper
import ads.AdsApplicationBase

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest

import kotlinx.coroutines.flow.MutableStateFlow

/** Manages loading and showing the app open ad. */
object AppOpenAdManager {

    val TAG = "xm.c"

    var isShowingAd: Boolean = false
    var isLoadingAd: Boolean = false

    var appOpenAd: AppOpenAd? = null

    /**
     * New collectors receive the current value at once; only the latest ad is kept.
     */
    val adFlow: MutableStateFlow<AppOpenAd?> = MutableStateFlow(null)

    var loadTime: Long = 0L

    var retryCount = 0

    val maxRetries = 3

    fun loadAd(context: Context) {
        // Do not load ad if there is an unused ad, we are already loading an ad, or ads are disabled.
        if (isLoadingAd || appOpenAd != null || AdsApplicationBase.isInForeground || !AdConfig.sdkEnabled) {
            // Returning here also prevents a second request while one is still pending.
            return
        }

        // Set before requesting, so calls made during the request stop at the guard above.
        isLoadingAd = true

        val adRequest = AdRequest(
            AdConfig.appOpenAdUnit,
            LinkedHashSet<Any>(),
            LinkedHashMap<Any, Any>(),
            Bundle(),
            HashSet<Any>(),
            HashSet<Any>(),
            LinkedHashMap<Any, Any>()
        )

        val appOpenAdLoadListener = AppOpenAdLoadListener(context, 3)

        // Request an app open ad with the app open ad unit ID and ad request.
        AppOpenAd.load(adRequest, appOpenAdLoadListener)

    }

    /**
     * Shows the app open ad if it is loaded and enough time has passed since the last one was
     * dismissed. If no ad is loaded, it loads one.
     *
     * @param activity the activity that shows the app open ad
     */
    fun showAdIfAvailable(activity: Activity, callContext: CallContext?) {
        AnalyticsHelper.logEvent("event_app_appopen_ad_show_called", null)

        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd || !AdHelper.canShowAd || AdsApplicationBase.isInForeground || !AdConfig.sdkEnabled) {
            Log.d(TAG, "The app open ad is already showing.")
            return
        }

        if (!AdHelper.admobInitialized && !AdHelper.admobInitStarted) {
            Log.d("AdHelper", "initializeAdmob() from showAppOpenAdIfAvailable()")
            AdHelper.initializeAdmob(activity.applicationContext)

            // Nothing is shown and callContext is not completed on this call; once initialization
            // has started, later calls skip this branch.
            return
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (appOpenAd == null) {
            Log.d(TAG, "The app open ad is not ready yet.")

            // Completed before loading, so the caller continues without waiting for an ad.
            callContext?.complete()

            loadAd(activity)

            return
        }

        // Attached before the enabled and timing checks, so the callback is replaced on every call
        // that reaches here, even when nothing is shown.
        appOpenAd?.adEventCallback = AppOpenAdCallback(activity, callContext)

        if (!AdConfig.appOpenEnabled) {
            callContext?.complete()
            return
        }

        val timeSinceLoad = System.currentTimeMillis() - loadTime
        // The frequency is in seconds: 30 becomes 30,000 ms. With loadTime still 0, the first
        // check passes.
        val isTimeToShowAppOpen: Boolean = timeSinceLoad > AdConfig.appOpenTimeFrequency * 1000
        Log.d(TAG, "isTimeToShowAppOpen: $isTimeToShowAppOpen")
        if (!isTimeToShowAppOpen) {
            callContext?.complete()
            return
        }

        // Set before show, so a repeat call during display stops at the first guard; the ad
        // callback clears it.
        isShowingAd = true

        appOpenAd?.show(activity)
    }

}
