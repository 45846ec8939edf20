/*
 * On creation, the activity adds the subclass's createCallback result to ConsentGate.callbacks,
 * starts ConfigCollectTask, then branches on whether the active network reports Wi-Fi, cellular or
 * Ethernet transport. When online, it runs ad startup, splash ad loading, a consent-info update
 * through the User Messaging Platform, a one-time Mobile Ads init guarded by AdHelper flags,
 * SplashTimeoutJob and Clarity initialization. When offline, it registers a default-network
 * callback and dispatches the ConsentGate callbacks at once. startAdsWork runs separately and
 * launches ActivityFlowCollectTask on the lifecycle scope when it is called.
 */
package com.brivenia.ads_module

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import ads.AdHelper
import ads.AdsApplicationBase
import ads.AdsStartLambda
import ads.ActivityFlowCollectTask
import ads.ConfigCollectTask
import ads.ConsentInfoListener
import ads.MobileAdsInitTask
import ads.SplashAdLoadLambda
import ads.SplashTimeoutJob
import base.BaseActivity
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.regex.DispatchLambda
import network.NetworkCallbackAdapter
import utils.ConsentGate
import java.util.concurrent.Callable

open class SplashForAdsActivity : BaseActivity() {
    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance of this activity and
         * its subclasses.
         */
        var lastAdsTime: Long = 0L

        @JvmField
        val requestCode = 0
    }

    /**
     * Assigned only on the online path, so reading it after an offline onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: ConsentInformation

    var privacyHandled = false

    fun startAdsWork() {
        lifecycleScope.launch {
            ActivityFlowCollectTask(this@SplashForAdsActivity).execute()
        }
    }

    /**
     * Subclasses override this, and whatever it returns, null included, is added to
     * ConsentGate.callbacks in onCreate.
     */
    open fun createCallback(): Callable<*>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ConsentGate.callbacks
        val callback = createCallback()
        Log.d("b", "addNewCallback")
        ConsentGate.callbacks.add(callback)
        lifecycleScope.launch {
            ConfigCollectTask().execute()
        }

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // With no active network, capabilities is null and each comparison is false, so the
        // offline branch runs.
        val hasNetwork =
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

        if (hasNetwork) {

            // This scope is not tied to the activity lifecycle, so the work keeps running after
            // the activity is destroyed.
            CoroutineScope(Dispatchers.IO).launch {
                AdsStartLambda(2, null).invoke(this, null)
            }
            Log.d("AdHelper", "setupGDPR")
            // Debug settings are built but not attached to the request parameters.
            ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("27683E3A2432387AA2135C5BC0638E50")
                .build()

            lifecycleScope.launch {
                SplashAdLoadLambda(this@SplashForAdsActivity, null).invoke(this, null)
            }

            consentInformation = UserMessagingPlatform.getConsentInformation(this)
            // Two separate ConsentInfoListener instances serve as the success and failure
            // listeners.
            consentInformation.requestConsentInfoUpdate(
                this,
                ConsentRequestParameters.Builder().build(),
                ConsentInfoListener(this),
                ConsentInfoListener(this)
            )
            // Holds only when neither flag is set.
            if (!AdHelper.admobInitialized && !AdHelper.admobInitStarted) {
                Log.d("AdHelper", "initializeAdmob() from SplashForAds")
                val context = applicationContext
                Log.d("AdHelper", "SdkInitializer .initializeAdmob()")
                val splashStartTime = System.currentTimeMillis()
                // Setting the flag before the coroutine starts means a second onCreate skips init
                // even while the first task is still running.
                AdHelper.admobInitStarted = true
                CoroutineScope(Dispatchers.IO).launch {
                    MobileAdsInitTask(context, splashStartTime).execute()
                }
            }

            // Bound to lifecycleScope, so the job is cancelled when the activity is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                SplashTimeoutJob(12, this@SplashForAdsActivity).execute()
            }

            Clarity.initialize(
                applicationContext,
                ClarityConfig(getString(R.string.clarity_id))
            )
        } else {
            // Offline: listen for the default network.
            val context: Context = application as AdsApplicationBase
            // The cast throws ClassCastException if the application class is not an
            // AdsApplicationBase.
            val connectivityManager1 =
                context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager1.registerDefaultNetworkCallback(
                NetworkCallbackAdapter(DispatchLambda(context, 16), 3)
            )
            // On the offline path the callbacks are dispatched right away, without waiting for a
            // consent update.
            ConsentGate.dispatchCallbacks()
        }
    }
}
