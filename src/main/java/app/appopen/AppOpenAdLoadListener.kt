package app.appopen

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.androidbrowserhelper.trusted.LauncherActivity

import app.analytics.AnalyticsHelper

import adunit.AppOpenAd

import adload.AdLoadError
import adload.LoadCallback

import loader.ContextLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ResourceAssetLoader

import ads.nativead.AppOpenAdManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// type picks the loader that build() creates; 4 is used when created from a LauncherActivity
class AppOpenAdLoadListener(val context: Context, val type: Int) : LoaderFactory, LoadCallback<AppOpenAd> {

    constructor(activity: LauncherActivity) : this(activity.applicationContext, 4)

    override fun onAdFailedToLoad(adError: AdLoadError) {
        AnalyticsHelper.logEvent("event_app_appopen_load_called", mapOf("FailedReason" to adError.message))
        Log.d(AppOpenAdManager.TAG, adError.message)
        // Handle the error.
        AppOpenAdManager.isLoadingAd = false
        // The check runs before the increment, so retries continue while retryCount is still at or
        // below maxRetries, giving maxRetries + 1 attempts in all.
        if (AppOpenAdManager.retryCount <= AppOpenAdManager.maxRetries) {
            // Backoff grows linearly: the first retry waits 1000 ms, the second 2000 ms, and so
            // on.
            AppOpenAdManager.retryCount++
            // Calculate backoff time based on the number of retries.
            val backoffTime = AppOpenAdManager.retryCount * 1000L
            // Use a Handler to delay the next retry.
            val handler = Handler(Looper.getMainLooper())
            // The retry is posted to the main looper, so loadAd always runs on the main thread.
            handler.postDelayed({
                AppOpenAdManager().loadAd(context)
            }, backoffTime)
        } else {
            Log.d(AppOpenAdManager.TAG, "AppOpen Ad failed to load after 3 retries")
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        AnalyticsHelper.logEvent("event_app_appopen_load_called", null)
        // Called when an app open ad has loaded.
        Log.d(AppOpenAdManager.TAG, "AppOpenAd was loaded.")
        AppOpenAdManager.appOpenAd = ad
        // launch returns at once, so isLoadingAd is cleared without waiting for the emit.
        CoroutineScope(Dispatchers.Main).launch {
            ad.emitImpressionWhenResumeAndOpenAds()
        }
        AppOpenAdManager.isLoadingAd = false
    }

    override fun build(registry: LoaderRegistry): Loader {
        return when (type) {
            // Only type 1 uses ContextLoader; every other type, including 4, gets the asset
            // loader.
            1 -> ContextLoader(context, 0)
            else -> {
                val assetLoader = registry.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
                ResourceAssetLoader(context, assetLoader)
            }
        }
    }
}
