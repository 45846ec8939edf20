/*
 * Holds ad flags, counts and ad unit IDs in one process-wide object that starts with built-in
 * defaults and is overwritten as configuration arrives. initRemoteConfig sets up Firebase Remote
 * Config and hands the fetch result to AppController(3). applyAdConfig and applyAdUnitIds each
 * take a type tag ("BANNER", "INTER", "NATIVE" or "APP_OPEN") and touch only that type's fields,
 * so the other types keep their earlier values and an unknown tag changes nothing.
 * fetchSubscriptionStatus stands apart: it reads the signed-in Firebase user and starts a
 * subscription lookup on the IO dispatcher. All fields are plain vars that callers read directly.
 */
package ads

import android.content.Context
import android.util.Log
import app.analytics.AnalyticsHelper
import app.main.AppController
import app.subscription.SubscriptionStatusLoader
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.regex.DispatchLambda

/**
 * Central ad configuration — holds fetched Firebase Remote Config values
 * and exposes them as accessible flags and IDs.
 */
object AdConfig {
    /**
     * Set to true in initRemoteConfig as soon as defaults are requested and before
     * fetchAndActivate completes, so it marks that setup began, not that fetched values are
     * active.
     */
    var remoteConfigReady = false

    var adsEnabled = true
    var debugMode: Boolean? = false
    var sdkEnabled = true
    var bannerEnabled = true
    var appOpenAdEnabled = true
    var interEnabled = true
    /**
     * The INTER branch of applyAdConfig replaces these three values from inter_interval,
     * inter_click_count and appOpen_inter_interval; their units are not fixed in this object.
     */
    var interInterval = 15
    var interClickCount = 3
    var appOpenInterInterval = 10

    var interAfterAdapty = true
    var appOpenEnabled = true
    /**
     * Replaced by time_frequency in the APP_OPEN branch of applyAdConfig.
     */
    var appOpenTimeFrequency = 6
    var appOpenResumeEnable = true
    var nativeEnabled = true
    var adTypeBanner = "BANNER"
    var onBoardingAdsFormat = ""
    var useDefaultBannerAdUnitEverywhere = false
    var showRestoreButton = false
    var showOnlineUnOwnedConversionTools = false

    @JvmField var bannerAdUnit = "YOUR_BANNER_AD_UNIT_ID"
    var bannerAdUnitEditor = "YOUR_EDITOR_BANNER_AD_UNIT_ID"
    var bannerAdUnitTools = "YOUR_TOOLS_BANNER_AD_UNIT_ID"
    @JvmField var interAdUnit = "YOUR_INTER_AD_UNIT_ID"
    @JvmField var appOpenAdUnit = "YOUR_APP_OPEN_AD_UNIT_ID"
    @JvmField var nativeAdUnit = "YOUR_NATIVE_AD_UNIT_ID"

    fun fetchSubscriptionStatus(context: Context) {
        val auth = FirebaseAuth.getInstance()
        val firebaseUser: FirebaseUser? = auth.currentUser

        // Returns early when nobody is signed in or the uid is empty, so no lookup starts and no
        // callback is built.
        if (firebaseUser == null || firebaseUser.uid.isNullOrEmpty()) {
            Log.d("SplashActivity", "user not signed in")
            return
        }
        Log.d("SplashActivity", "user signed in as ${firebaseUser.uid}")
        // The catch covers only building the callback and launching; an exception thrown inside
        // load() on the IO coroutine is not caught here.
        try {
            val user = firebaseUser.uid.toString()
            val callback = DispatchLambda(context, 17)
            // The scope is created fresh and not tied to any lifecycle, so the lookup keeps
            // running even if the calling screen goes away.
            CoroutineScope(Dispatchers.IO).launch {
                SubscriptionStatusLoader(user, callback).load()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message!!)
            Log.e("SplashActivity", "exception = ${e.message}")
            AnalyticsHelper.logError("SplashActivity", "Get Subscription status in splash API Error: ${e.message}")
        }
    }

    @JvmStatic
    fun initRemoteConfig() {
        AnalyticsHelper.logEvent("event_app_remote_config_initialization_called", null)
        val startTime = System.currentTimeMillis() // Record the start time
        val firebase = FirebaseRemoteConfig.getInstance()

        val basicBuilder = FirebaseRemoteConfigSettings.Builder() // Start with defaults
        // A zero minimum interval means each fetchAndActivate goes to the server instead of
        // reusing a cached fetch.
        basicBuilder.setMinimumFetchIntervalInSeconds(0L)

        // Create the final settings object
        val settings = basicBuilder.build()
        // Settings and defaults are applied asynchronously and are not awaited before the fetch
        // starts.
        firebase.setConfigSettingsAsync(settings)
        firebase.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfigReady = true
        firebase.fetchAndActivate().addOnCompleteListener(AppController(3))
    }

    /**
     * Throws JSONException when data is empty or a key is missing, and NumberFormatException when
     * a count is not an integer. Each value goes through toString before parsing, so
     * {"inter_interval": 15} and {"inter_interval": "15"} both give 15. toBoolean yields true only
     * for "true" in any letter case.
     */
    @Throws(JSONException::class)
    fun applyAdConfig(type: String, status: Boolean, data: JSONArray) {
        when (type) {
            "BANNER" -> {
                bannerEnabled = status
            }

            "INTER" -> {
                // The enabled flag is assigned before parsing, so it stays updated even if a later
                // key throws and leaves the remaining values unchanged.
                interEnabled = status
                val jObject = JSONObject(data.get(0).toString())
                interClickCount = jObject.get("inter_click_count").toString().toInt()
                interInterval = jObject.get("inter_interval").toString().toInt()
                appOpenInterInterval = jObject.get("appOpen_inter_interval").toString().toInt()
                interAfterAdapty = jObject.get("interAfterAdapty").toString().toBoolean()
            }

            "NATIVE" -> {
                nativeEnabled = status
                // Though the value is not kept, it is still read, so a missing or non-integer
                // item_count throws after nativeEnabled is already set.
                val jObject = JSONObject(data.get(0).toString())
                // The item count is parsed but not stored
                jObject.get("item_count").toString().toInt()
            }

            "APP_OPEN" -> {
                appOpenEnabled = status
                val jObject = JSONObject(data.get(0).toString())
                appOpenTimeFrequency = jObject.get("time_frequency").toString().toInt()
                appOpenResumeEnable = jObject.get("appOpenResumeEnable").toString().toBoolean()
            }
        }
    }

    /**
     * A missing specific ID falls back to the default one. getString throws on a missing default
     * key, and the catch absorbs it. When adUnitJson is null, every ID in the matching branch
     * becomes "NA".
     */
    fun applyAdUnitIds(type: String, adUnitJson: JSONObject?) {
        // Each branch reads "default" first, so a missing default throws before any assignment and
        // leaves every ID of that type unchanged, even when its specific keys exist.
        try {
            when (type) {
                "BANNER" -> {
                    // Use the default value if the specific one is missing
                    val defaultBannerId = adUnitJson?.getString("default")?.replace("\\\\/", "/")
                    Log.d("ADS_UNIT_TAG", "default Banner ID:,  $defaultBannerId")

                    // optString with a null fallback returns null only for an absent key, which
                    // lets the ?: chain fall back; a key present with an empty value keeps the
                    // empty text. The replace turns the literal sequence \\/ into /, so a\\/b
                    // becomes a/b.
                    val bannerAdUnitId = adUnitJson?.optString("banner_adUnit", null)?.replace("\\\\/", "/")
                    bannerAdUnit = bannerAdUnitId ?: defaultBannerId ?: "NA"
                    Log.d("ADS_UNIT_TAG", "Banner ID:,  $bannerAdUnitId")

                    val bannerEditorId = adUnitJson?.optString("adUnit_for_editor_screen", null)?.replace("\\\\/", "/")
                    val bannerToolsId = adUnitJson?.optString("adUnit_for_tool_and_search_screen", null)?.replace("\\\\/", "/")

                    Log.d("ADS_UNIT_TAG", "Banner ID For Editor:,  $bannerEditorId")
                    Log.d("ADS_UNIT_TAG", "Banner ID For Tools & Search:,  $bannerToolsId")

                    // Apply the same default fallback logic for these IDs
                    bannerAdUnitEditor = bannerEditorId ?: defaultBannerId ?: "NA"
                    bannerAdUnitTools = bannerToolsId ?: defaultBannerId ?: "NA"
                }

                "INTER" -> {
                    val defaultId = adUnitJson?.getString("default")?.replace("\\\\/", "/")
                    Log.d("ADS_UNIT_TAG", "default Inter ID:,  $defaultId")
                    val interId = adUnitJson?.optString("inter_adUnit", null)?.replace("\\\\/", "/")
                    Log.d("ADS_UNIT_TAG", "Inter ID:,  $interId")
                    interAdUnit = interId ?: defaultId ?: "NA"
                }

                "NATIVE" -> {
                    val defaultId = adUnitJson?.getString("default")?.replace("\\\\/", "/")
                    Log.d("ADS_UNIT_TAG", "default Native ID:,  $defaultId")
                    val nativeId = adUnitJson?.optString("native_adUnit", null)?.replace("\\\\/", "/")
                    Log.d("ADS_UNIT_TAG", "Native ID:,  $nativeId")
                    nativeAdUnit = nativeId ?: defaultId ?: "NA"
                }

                "APP_OPEN" -> {
                    val defaultId = adUnitJson?.getString("default")?.replace("\\\\/", "/")
                    Log.d("ADS_UNIT_TAG", "default AppOpen ID:,  $defaultId")
                    val appOpenId = adUnitJson?.optString("appOpen_adUnit", null)?.replace("\\\\/", "/")
                    Log.d("ADS_UNIT_TAG", "AppOpen ID:,  $appOpenId")
                    appOpenAdUnit = appOpenId ?: defaultId ?: "NA"
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message!!)
            Log.e("ADS_UNIT_TAG", e.toString())
        }
    }
}
