/*
 * Receives app open ad load results and acts as a Glide model loader factory for asset file
 * descriptors. A loaded ad is stored in AppOpenAdManager's shared state and emitted on the main
 * thread. A failure clears the loading flag and schedules another AppOpenAdManager.loadAd call
 * with linearly growing delay until retryCount passes maxRetries. build() picks a Glide loader by
 * type.
 */
package app.appopen

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.androidbrowserhelper.trusted.LauncherActivity

import app.analytics.AnalyticsHelper

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceUriLoader

import ads.nativead.AppOpenAdManager
import ads.nativead.emitAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// type picks the loader that build() creates; 4 is used when created from a LauncherActivity
class AppOpenAdLoadListener(val context: Context, val type: Int) : ModelLoaderFactory<Any, Any>, AdLoadCallback<AppOpenAd> {

    /**
     * Takes the application context, so the listener does not hold the activity itself.
     */
    constructor(activity: LauncherActivity) : this(activity.applicationContext, 4)

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AnalyticsHelper.logEvent("event_app_appopen_load_called", mapOf("FailedReason" to adError.message))
        Log.d(AppOpenAdManager.TAG, adError.message)
        // Handle the error.
        AppOpenAdManager.isLoadingAd = false
        // The retry count is only read and increased here, never reset. For example, a retryCount
        // of 2 becomes 3, and the reload waits 3000 ms.
        if (AppOpenAdManager.retryCount <= AppOpenAdManager.maxRetries) {
            AppOpenAdManager.retryCount++
            // Calculate backoff time based on the number of retries.
            val backoffTime = AppOpenAdManager.retryCount * 1000L
            // Use a Handler to delay the next retry.
            val handler = Handler(Looper.getMainLooper())
            // The retry is posted to the main looper's queue, so loadAd runs on the main thread
            // after the delay.
            handler.postDelayed({
                AppOpenAdManager.loadAd(context)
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
        // emitAd runs in a new main-dispatcher coroutine, so onAdLoaded does not wait for it.
        CoroutineScope(Dispatchers.Main).launch {
            emitAd(ad)
        }
        AppOpenAdManager.isLoadingAd = false
    }

    @Suppress("UNCHECKED_CAST")
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return when (type) {
            // Type 1 uses the direct resource factory; every other type, 4 included, falls through
            // to the resource URI factory.
            1 -> DirectResourceLoader.assetFileDescriptorFactory(context).build(registry)
            else -> {
                ResourceUriLoader.newAssetFileDescriptorFactory(context).build(registry)
            }
        } as ModelLoader<Any, Any>
    }

    /**
     * No resources to release.
     */
    override fun teardown() {}
}
