/*
 * Decides whether and how to show banner, interstitial and native ads, checking connectivity, the
 * AdConfig flags, premium status and whether the ads SDK has finished initializing. Each show
 * method first checks the active network. The banner and native paths then start the SDK init on
 * an IO coroutine and return while admobInitialized is still false, so that request is dropped
 * rather than queued. Interstitials use shared counters and timestamps in InterstitialAdManager
 * and AppOpenAdManager to space ads apart. The flags at the top are process-wide mutable state
 * that these static methods read and write.
 */
package ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest

import adcallbacks.ActionCallback
import adcallbacks.ProToolBinding

import com.google.android.libraries.ads.mobile.sdk.nativead.AdChoicesPlacement
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions

import ads.nativead.AppOpenAdManager
import ads.nativead.InterstitialAdCallback
import ads.nativead.NativeAdBinder
import ads.nativead.NativeAdHelper

import app.analytics.AnalyticsHelper

import banner.BannerAdManager

import callbacks.WebMessagePortHolder

import databinding.BannerLayoutBinding

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd.NativeAdType
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaAspectRatio

import app.billing2.PremiumStatus

import java.util.concurrent.Callable

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdHelper {
    /**
     * Set to true just before any init coroutine is launched; this object never reads it or clears
     * it.
     */
    @JvmField
    var admobInitStarted = false
    /**
     * Gates the banner and native paths: while false, they launch an init task and return without
     * loading anything. This object only reads it.
     */
    @JvmField
    var admobInitialized = false

    /**
     * Not read in this object; AppStartObserver sets it back to true on every start.
     */
    @JvmField
    var canShowAd = true

    /** Starts the AdMob init once, off the main thread (the same launch the show methods do inline). */
    @JvmStatic
    fun initializeAdmob(context: Context) {
        // Set synchronously, before the coroutine runs, so the flag is already true when this
        // method returns.
        admobInitStarted = true
        // Each call builds a fresh IO scope that is not tied to any lifecycle, and the task
        // receives the time of the request.
        CoroutineScope(Dispatchers.IO).launch { MobileAdsInitTask(context, System.currentTimeMillis()).execute() }
    }

    @JvmStatic
    fun showDefaultBanner(currentActivity: FragmentActivity, binder: BannerLayoutBinding, target: String) {
        // Same as showBanner with AdConfig.bannerAdUnit as the unit id; showBanner may still swap
        // that id.
        showBanner(currentActivity, binder, target, AdConfig.bannerAdUnit)
    }

    @JvmStatic
    fun showBanner(currentActivity: FragmentActivity, binder: BannerLayoutBinding, target: String, adUnitId: String) {
        val tag = BannerAdManager.tag
        val cm =
            currentActivity.getSystemService("connectivity") as ConnectivityManager
        val network = cm.activeNetwork
        val caps = network?.let { cm.getNetworkCapabilities(it) }
        // Counts as online only when there is an active network whose capabilities include
        // capability 12. With no network or no capabilities, nothing below runs and no event is
        // logged.
        val isNetworkConnected = (network != null && caps != null && caps.hasCapability(12))

        if (isNetworkConnected) {
            val event = mapOf("reason" to target)
            // Logged before any config or premium check, so it counts every online call, including
            // calls that end up showing nothing.
            AnalyticsHelper.logEvent("event_app_show_banner_called", event)

            if (!AdsApplicationBase.isInForeground) {
                if (AdConfig.bannerEnabled) {
                    if (AdConfig.sdkEnabled) {
                        if (!(PremiumStatus.isPremium.value as Boolean)) {
                            AnalyticsHelper.logEvent(
                                "event_app_show_banner_requested",
                                mapOf("reason" to target)
                            )

                            // If the SDK is not ready, init is started and this call returns. The
                            // banner is not retried, so it appears only if showBanner is called
                            // again after init completes.
                            if (!this.admobInitialized) {
                                val context: Context = currentActivity.applicationContext
                                Log.d("AdHelper", "SdkInitializer .initializeAdmob()")
                                val startTime = System.currentTimeMillis()
                                admobInitStarted = true

                                CoroutineScope(Dispatchers.IO).launch {
                                    MobileAdsInitTask(
                                        context,
                                        startTime
                                    ).execute()
                                }
                                return
                            }

                            val displayMetrics = currentActivity.resources.displayMetrics
                            // Screen width in dp, truncated toward zero.
                            val width = (displayMetrics.widthPixels / displayMetrics.density).toInt()
                            val resources = currentActivity.applicationContext.resources
                            val displayMetrics2 = resources.displayMetrics
                            val orientation = resources.configuration.orientation
                            // Caps the height at 15% of the screen height in dp, and never above
                            // 90. Example: 891 dp tall gives round(133.65) = 134, cut to 90; a 411
                            // dp landscape height gives round(61.65) = 62.
                            var maxlive = ((displayMetrics2.heightPixels / displayMetrics2.density).roundToInt() * 0.15).roundToInt()
                            if (maxlive > 90) {
                                maxlive = 90
                            }
                            // Picks the height by width band: above 655 dp it scales the 728x90
                            // ratio, 633 to 655 is fixed at 81, 527 to 632 scales 468x60, 433 to
                            // 526 is fixed at 68, and anything narrower scales 320x50. Example:
                            // 411 dp wide gives 411/320*50 = 64.2, rounded to 64.
                            var adHeight = if (width > 655) {
                                (width / 728.0f * 90).roundToInt()
                            } else if (width > 632) {
                                81
                            } else {
                                if (width > 526) {
                                    (width / 468.0f * 60).roundToInt()
                                } else {
                                    if (width > 432) {
                                        68
                                    } else {
                                        (width / 320.0f * 50).roundToInt()
                                    }
                                }
                            }
                            // The 50 dp floor is applied last, so it wins even when the cap is
                            // below 50 on a very short screen. Example: an 891 dp landscape width
                            // gives 110, which is cut to the 62 cap.
                            if (adHeight > maxlive) {
                                adHeight = maxlive
                            }
                            if (adHeight < 50) {
                                adHeight = 50
                            }
                            val bannerAdSize = AdSize(width, adHeight)
                            // When appOpenAdEnabled is true, the adUnitId argument is ignored and
                            // AdConfig.bannerAdUnit is used instead.
                            val unit = if (AdConfig.appOpenAdEnabled) AdConfig.bannerAdUnit else adUnitId
                            val adSizes = listOf(bannerAdSize)
                            // The computed size serves as both the request size and the only entry
                            // in the size list; every other collection is empty.
                            val adRequest = BannerAdRequest(unit, LinkedHashSet(), LinkedHashMap(), Bundle(), HashSet(), HashSet(), LinkedHashMap(), bannerAdSize, adSizes, null, false)
                            Log.d(tag, "Banner Ad will be Show Using: $unit")
                            (binder.bannerPlaceholder as ImageView).visibility = 0
                            val bannerView = binder.bannerContainer as FrameLayout
                            val layoutParams = bannerView.layoutParams
                            // The container height is set to the banner's pixel height before
                            // loading, so layout space is reserved while the request is in flight.
                            layoutParams.height = bannerAdSize.getHeightInPixels(currentActivity)
                            bannerView.layoutParams = layoutParams
                            // Clears any earlier banner view so that a reload does not stack ads
                            // in the container.
                            bannerView.removeAllViews()
                            // Receives the target, the activity and the emptied container; nothing
                            // in this method attaches a view itself.
                            val callback = ProToolBinding(
                                target,
                                WebMessagePortHolder(
                                    target,
                                    13
                                ),
                                currentActivity,
                                bannerView
                            )
                            // Hands the banner request to the ads SDK, with ProToolBinding as the
                            // load callback.
                            BannerAd.load(adRequest, callback)
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun showInterstitial(reason: String, callable: Callable<Void>?) {
        // Returns without running callable when no activity is tracked.
        val activity = AdsApplicationBase.currentActivity ?: return
        val tag = InterstitialAdManager.TAG
        val cm =
            activity.getSystemService("connectivity") as ConnectivityManager
        val network = cm.activeNetwork
        val caps = network?.let { cm.getNetworkCapabilities(it) }
        val isNetworkConnected = (network != null && caps != null && caps.hasCapability(12))

        // Offline: the continuation runs at once, and nothing is counted or loaded.
        if (!isNetworkConnected) {
            callable?.call()
            return
        }

        // Every online call counts as a click, whether or not an ad is shown, and the count is not
        // reset here.
        InterstitialAdManager.clickCount++
        InterstitialAdManager.interstitialAd?.adEventCallback = (
            InterstitialAdCallback(callable, activity, reason)
        )

        val clickCount = InterstitialAdManager.clickCount
        // All three conditions must hold, with intervals in seconds converted to ms. Example: with
        // interClickCount 3 and interInterval 30, the third call or later qualifies once 30000 ms
        // have passed since the last interstitial and appOpenInterInterval has also passed since
        // the app-open load time.
        val shouldShow = if (clickCount >= AdConfig.interClickCount &&
                (System.currentTimeMillis() - InterstitialAdManager.lastShownTime) > (AdConfig.interInterval * 1000) &&
                (System.currentTimeMillis() - AppOpenAdManager.loadTime) > (AdConfig.appOpenInterInterval * 1000)) {
            true
        } else {
            val interTime = System.currentTimeMillis() - InterstitialAdManager.lastShownTime
            val appOpenTime = System.currentTimeMillis() - AppOpenAdManager.loadTime
            Log.d(
                tag,
                "isTimeToShowInter: Click ${InterstitialAdManager.clickCount} InterTime $interTime AppOpenTime $appOpenTime"
            )
            false
        }

        // Despite the name, true means no interstitial is loaded.
        val notShowing = InterstitialAdManager.interstitialAd == null

        // Showing also requires isInForeground to be false and both interEnabled and sdkEnabled to
        // be on.
        if (!notShowing && shouldShow && !AdsApplicationBase.isInForeground) {
            if (AdConfig.interEnabled) {
                if (AdConfig.sdkEnabled) {
                    AnalyticsHelper.logEvent(
                        "event_app_show_inter_requested",
                        mapOf("reason" to reason)
                    )
                    val ad = InterstitialAdManager.interstitialAd
                    if (ad != null) {
                        // callable is not run here when the ad is shown; it was handed to
                        // InterstitialAdCallback above.
                        ad.show(activity)
                    }
                    // The timestamp is taken when show is requested, not when the ad closes.
                    InterstitialAdManager.lastShownTime = System.currentTimeMillis()
                    return
                }
            }
        }
        // Fallback path: the continuation runs first, then a new ad is loaded so that a later call
        // has one ready.
        callable?.call()
        Log.d(
            tag,
            "The interAd not shown as ad " + notShowing + " and isTimeToShowInter " + shouldShow
        )
        InterstitialAdManager.loadAd(activity.applicationContext)
    }

    @JvmStatic
    fun showNativeAd(
        frameLayout: FrameLayout,
        target: String
    ) {
        // The current activity is used only for the connectivity service; if there is none, the
        // method returns without touching the frame.
        val context = AdsApplicationBase.currentActivity ?: return

        val isNetworkConnected = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
            val network = activeNetwork
            network != null && getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }

        // Going offline leaves the frame's visibility as it was, unlike the disabled case below,
        // which hides it.
        if (!isNetworkConnected) return

        val shouldShow = AdConfig.sdkEnabled && AdConfig.nativeEnabled && !(PremiumStatus.isPremium.value as Boolean)
        if (!shouldShow) {
            frameLayout.visibility = View.GONE
            return
        }

        val nativeAd = NativeAdHelper.nativeAd
        val isPreloaded = NativeAdHelper.isPreloaded

        // When init is not ready, the frame is left as is and this call loads nothing.
        if (!admobInitialized) {
            Log.d("AdHelper", "SdkInitializer .initializeAdmob()")
            val startTime = System.currentTimeMillis()
            val applicationContext: Context = frameLayout.context.applicationContext
            admobInitStarted = true
            CoroutineScope(Dispatchers.IO).launch {
                MobileAdsInitTask(
                    applicationContext,
                    startTime
                ).execute()
            }
            return
        }

        // A cached ad that is not flagged isPreloaded is bound on the main thread and the method
        // returns. Every other case, including a preloaded cached ad, falls through to a fresh
        // load.
        if (nativeAd != null && !isPreloaded) {
            AnalyticsHelper.logEvent(
                "event_ad_show_native_ad_requested",
                mapOf("reason" to target)
            )
            CoroutineScope(Dispatchers.Main).launch {
                NativeAdBinder(
                    frameLayout,
                    nativeAd,
                    target
                ).bind()
            }
            return
        }

        // The frame is hidden while the fresh request loads; nothing here makes it visible again,
        // and the frame is passed to ActionCallback.
        frameLayout.visibility = View.GONE

        val videoOptions = VideoOptions()
        val adUnitId = AdConfig.nativeAdUnit
        val adTypes = listOf(NativeAdType.NATIVE)
        // Requests only the NATIVE type, with an unknown media aspect ratio, AdChoices at the top
        // right and default video options.
        val adRequestParams = NativeAdRequest(
            adUnitId,
            LinkedHashSet(),
            LinkedHashMap(),
            Bundle(),
            HashSet(),
            HashSet(),
            LinkedHashMap(),
            adTypes.toList(),
            emptyMap(),
            MediaAspectRatio.UNKNOWN,
            AdChoicesPlacement.TOP_RIGHT,
            videoOptions,
            emptyMap()
        )
        val callback = ActionCallback(
            25,
            frameLayout,
            target,
            false
        )
        NativeAdLoader.load(
            adRequestParams,
            callback
        )
    }
}
