/*
 * Runs once the ads SDK reports adapter initialization complete. It logs the elapsed whole seconds
 * since startTimeMillis, marks AdHelper as initialized, and then checks for an active
 * internet-capable network. When connected and the app is not in the foreground, it starts loading
 * interstitial, app open and native ads. MobileAdsInitTask creates it with the time initialization
 * began.
 */
package ads

import ads.nativead.AppOpenAdManager
import ads.nativead.NativeAdHelper
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.analytics.AnalyticsHelper
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
import java.util.concurrent.TimeUnit

class AdMobInitListener(
    private val startTimeMillis: Long,
    private val context: Context
) : OnAdapterInitializationCompleteListener {
    override fun onAdapterInitializationComplete(initializationStatus: InitializationStatus) {
        Log.d("AdHelper", "AdMob Initialization Done.")
        val elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis
        // toSeconds truncates, so 2999 ms is logged as "2".
        val elapsedTimeSeconds: Long = TimeUnit.MILLISECONDS.toSeconds(elapsedTimeMillis)
        AnalyticsHelper.logEvent(
            "event_app_admob_initialized",
            mapOf("TimeTaken" to elapsedTimeSeconds.toString()))
        // The flags change before the network check, so they show initialization as done even when
        // no ads get loaded.
        AdHelper.admobInitStarted = false
        AdHelper.admobInitialized = true
        Log.d("AdHelper", "loadAllAds Called.")

        // Load ads only when connected and loading is not skipped
        val isConnected = run {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork == null) {
                false
            } else {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                // Missing capabilities count as offline; the internet capability means the network
                // claims internet access, not that it is validated.
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            }
        }

        if (isConnected && !AdsApplicationBase.isInForeground) {
            InterstitialAdManager.loadAd(context)
            AppOpenAdManager.loadAd(context)
            NativeAdHelper.preloadNativeAd(context)
        }
    }
}
