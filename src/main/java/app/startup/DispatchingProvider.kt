/*
 * Implements many unrelated interfaces in one class and picks behaviour in `get` and
 * `getInstanceWithProvider` by the integer `kind` fixed at construction, while the remaining
 * overrides return constants, throw, or delegate to JDK and AndroidX factories. The companion
 * object holds static app-event helpers that share state in `AppEventsState` (its lock, the
 * scheduler and the activate-app flag) and the preferences store
 * "com.facebook.sdk.appEventPreferences". Most shared-state access is wrapped the same way: the
 * step runs only when `WeakBelveRa.isGuarded` returns false for the class or object, and any
 * Throwable goes to `WeakBelveRa.reportCrash` instead of propagating. `processAppEvent` passes one
 * event, in order, to the dispatcher, on-device processing, attribution triggers, the PACA logger
 * and the activate-app check.
 */
package app.startup

import ads_mobile_sdk.rp3
import ads_mobile_sdk.y20
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import api.ApiEventListener
import app.dispatch.AccessTokenAppId
import app.dispatch.AppEvent
import app.dispatch.EventQueue as AppEventDispatcher
import appevents.AppEventsState
import appevents.EventExtras
import app.dispatch.WorkQueue
import attribution.EventTask
import attribution.TriggerManager
import adservices.PacaEventLogger
import bytes.ByteOps
import bytes.ByteReader
import bytes.ByteSlicer
import androidx.activity.result.ActivityResult as CaptureResult
import androidx.activity.result.ActivityResultCallback as CaptureCallback
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.google.android.datatransport.Priority as EventPriority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue as DelayConfig
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag as SchedulingFlag
import com.google.android.datatransport.runtime.time.WallTimeClock as WallClock
import com.android.installreferrer.api.InstallReferrerClient
import com.artifex.sonui.editor.NUIDocView
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.internal.PendingResultUtil
import compat.ApiLevel
import config.RemoteConfigAsset
import core.LogCategory
import core.ProfileStore
import core.SdkContext
import app.collection.TaskRunnable
import core.TokenRefreshInfo
import core.UserProfile
import core.UserSettings
import belvera.WeakBelveRa
import crypto.CryptoFactory
import features.Feature
import features.FeatureGate
import features.SdkLogger
import filter.ResultFilter
import handlers.ActionHandler
import iap.PurchaseLogging
import inject.NullChecks
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.Provider
import java.security.Signature
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import listeners.PageClickListener
import motion.Measurement
import motion.ValueSelector
import ondevice.OnDeviceProcessing
import org.json.JSONException
import org.json.JSONObject
import params.ParamHelper
import provide.ObjectProvider
import scale.ScaleSource
import state.EmptyState
import util.ObjectPair

/**
 * The `kind` value selects the branch in `get` (22 or anything else) and in
 * `getInstanceWithProvider` (9, 10 or anything else).
 */
class DispatchingProvider(@JvmField val kind: Int) : TokenRefreshInfo, IntercomStatusCallback, ObjectProvider, ByteOps, ByteReader, ByteSlicer, ValueSelector, CaptureCallback<Any?>, PendingResultUtil.ResultConverter<Result, Any?>, EmptyState, ApiEventListener, ResultFilter, ScaleSource, CryptoFactory, SupportSQLiteOpenHelper.Factory {

  /**
   * The first argument is ignored; only `i` becomes `kind`.
   */
  constructor(o: Any?, i: Int) : this(i)

  /**
   * The flag's value is ignored; every instance built this way has kind 8, which takes the
   * scheduler-config branch of `get` and the Signature branch of `getInstanceWithProvider`.
   */
  constructor(z: Boolean) : this(8)
  
    override fun get(): Any {
        when (kind) {
            22 -> {
                val asset = RemoteConfigAsset.getInstance()
                // Fails here instead of handing out a missing singleton to the caller.
                NullChecks.requireProvided(asset)
                return asset
            }
            else -> {
                // Scheduling delays per priority
                val clock = WallClock()
                // Delays are in milliseconds: DEFAULT waits 30 s, HIGHEST 1 s and VERY_LOW a full
                // day, and each has a maximum delay of 86,400,000 ms, which is 24 hours.
                val hashMap: HashMap<EventPriority, DelayConfig> = HashMap()
                val defaultPriority: EventPriority = EventPriority.DEFAULT
                val access: Set<SchedulingFlag>? = Collections.emptySet()
                if (access == null) {
                    throw NullPointerException("Null flags")
                }
                hashMap.put(defaultPriority, DelayConfig.builder().setDelta(30000L).setMaxAllowedDelay(86400000L).setFlags(access).build())
                val highestPriority: EventPriority = EventPriority.HIGHEST
                if (access == null) {
                    throw NullPointerException("Null flags")
                }
                hashMap.put(highestPriority, DelayConfig.builder().setDelta(1000L).setMaxAllowedDelay(86400000L).setFlags(access).build())
                val veryLowPriority: EventPriority = EventPriority.VERY_LOW
                if (access == null) {
                    throw NullPointerException("Null flags")
                }
                // Only VERY_LOW carries the DEVICE_IDLE flag, so its jobs wait for an idle device;
                // the other two priorities use the empty flag set.
                val set: Set<SchedulingFlag>? = Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulingFlag.DEVICE_IDLE)))
                if (set == null) {
                    throw NullPointerException("Null flags")
                }
                hashMap.put(veryLowPriority, DelayConfig.builder().setDelta(86400000L).setMaxAllowedDelay(86400000L).setFlags(set).build())
                // Guards against enum growth: if `EventPriority` gains a value beyond the three
                // keys put above, building the config throws instead of leaving a priority without
                // delays.
                if (hashMap.keys.size < EventPriority.values().size) {
                    throw IllegalStateException("Not all priorities have been configured")
                }
                HashMap<Any, Any>()
                // Copies each priority/delay pair into the builder along with the wall clock.
                return SchedulerConfig.builder().setClock(clock).apply { hashMap.forEach { (k, v) -> addConfig(k, v) } }.build()
            }
        }
    }

    companion object {

        @JvmStatic
        fun getInstallReferrer(): String? {
            ApiLevel(15)
            // The referrer connection is started only while "is_referrer_updated" is still false,
            // so once that flag is set, calls just read the stored value.
            if (!SdkContext.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getBoolean("is_referrer_updated", false)) {
                val installReferrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(SdkContext.getContext()).build()
                val listener = PageClickListener()
                listener.client = installReferrerClient
                try {
                    // The connection is asynchronous and its failures are swallowed, so this call
                    // does not wait for a result.
                    installReferrerClient.startConnection(listener)
                } catch (unused: Exception) {
                }
            }
            // Returns whatever referrer is already stored, or null if none is; a connection
            // started just above has not been awaited.
            return SdkContext.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getString("install_referrer", null)
        }

        @JvmStatic
        fun schedulePeriodicTask() {
            // Checking and setting the scheduler under the same lock means concurrent callers
            // create at most one executor, and a second call returns early without scheduling a
            // second task.
            synchronized(AppEventsState.getLock()) {
                if (AppEventsState.getScheduler() != null) {
                    return
                }
                val executor = ScheduledThreadPoolExecutor(1)
                if (!WeakBelveRa.isGuarded(AppEventsState::class.java)) {
                    try {
                        // If `AppEventsState` is guarded, this assignment is skipped and the
                        // scheduler stays null, which leads to the exception below.
                        AppEventsState.scheduler = executor
                    } catch (th: Throwable) {
                        WeakBelveRa.reportCrash(th, AppEventsState::class.java)
                    }
                }
            }
            val task: WorkQueue = WorkQueue(3)
            val scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor? = AppEventsState.getScheduler()
            if (scheduledThreadPoolExecutor != null) {
                // Runs the task at once and then every 86,400 seconds, i.e. once a day, on the
                // single-thread executor.
                scheduledThreadPoolExecutor.scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS)
                return
            }
            throw IllegalStateException("Required value was null.")
        }

        @JvmStatic
        fun isAppEventsAllowed(): Int {
            synchronized(AppEventsState.getLock()) {
                // Returns 1 when `AppEventsState` is not guarded and 0 when it is, read under the
                // shared lock.
                return if (!WeakBelveRa.isGuarded(AppEventsState::class.java)) 1 else 0
            }
        }

        @JvmStatic
        fun updateCurrentProfile(obj: JSONObject?) {
            // `optString` without a fallback yields an empty string for a missing key, so `userId`
            // is null only when `obj` itself is null.
            val userId: String? = obj?.optString("id")
            if (userId == null) {
                Log.w("e0", "No user ID returned on Me request")
                return
            }
            val link: String? = obj!!.optString("link")
            // The null fallback makes `pictureUrl` null when the key is absent, so `pictureUri`
            // stays null instead of parsing an empty string.
            val pictureUrl: String? = obj.optString("profile_picture", null)
            val firstName: String? = obj.optString("first_name")
            val middleName: String? = obj.optString("middle_name")
            val lastName: String? = obj.optString("last_name")
            val name: String? = obj.optString("name")
            // `link` comes from `optString` with no fallback, so it is never null for a non-null
            // object; a missing "link" still parses, from an empty string.
            val linkUri: Uri? = if (link != null) Uri.parse(link) else null
            var pictureUri: Uri? = null
            if (pictureUrl != null) {
                pictureUri = Uri.parse(pictureUrl)
            }
            // The new profile replaces the current one; `true` is passed through to
            // `setCurrentProfile`.
            ProfileStore.registry.getInstance().setCurrentProfile(UserProfile(userId, firstName, middleName, lastName, name, linkUri, pictureUri), true)
        }

        @JvmStatic
        fun processAppEvent(event: AppEvent, accessTokenAppId: AccessTokenAppId) {
            val str = AppEventsState.tag
            val store = AppEventDispatcher.store
            if (!WeakBelveRa.isGuarded(AppEventDispatcher::class.java)) {
                try {
                    // The event is queued on the dispatcher's executor first; the steps below run
                    // on the caller's thread.
                    AppEventDispatcher.executor.execute(TaskRunnable(8, accessTokenAppId, event))
                } catch (th: Throwable) {
                    WeakBelveRa.reportCrash(th, AppEventDispatcher::class.java)
                }
            }
            val onDeviceEnabled = FeatureGate.isEnabled(Feature.OnDevicePostInstallEventProcessing)
            val eventName = event.name
            val isImplicit = event.isImplicit
            var activateAppLogged = false
            // The label lets a failure in the allowed-events lookup leave only this block, via
            // `return@onDevice`, so trigger, PACA and activation handling still run.
            run onDevice@{
                if (onDeviceEnabled && OnDeviceProcessing.isSupported()) {
                    val applicationId = accessTokenAppId.applicationId
                    if (!WeakBelveRa.isGuarded(OnDeviceProcessing::class.java)) {
                        try {
                            val processor = OnDeviceProcessing.INSTANCE
                            if (!WeakBelveRa.isGuarded(processor)) {
                                // Implicit events are processed only when allowed
                                val eligible: Int
                                // Explicit events are always forwarded; implicit ones only when
                                // their name is in `allowedEvents`. For example, an implicit event
                                // whose name is not in the set gets eligible 0 and is dropped
                                // here.
                                if (isImplicit) {
                                    val contains = try {
                                        OnDeviceProcessing.allowedEvents.contains(eventName)
                                    } catch (th: Throwable) {
                                        WeakBelveRa.reportCrash(th, processor)
                                        return@onDevice
                                    }
                                    eligible = if (contains) 1 else 0
                                } else {
                                    eligible = 0
                                }
                                if (!isImplicit || eligible != 0) {
                                    // Processing is handed to the SDK executor with application
                                    // id, event and 1; this method does not wait for it.
                                    SdkContext.getExecutor().execute(EventTask(applicationId, event, 1))
                                }
                            }
                        } catch (th: Throwable) {
                            WeakBelveRa.reportCrash(th, OnDeviceProcessing::class.java)
                        }
                    }
                }
            }
            if (FeatureGate.isEnabled(Feature.GPSARATriggers)) {
                // Attribution triggers get every event, implicit or not, whenever the feature is
                // on.
                TriggerManager.instance.processEvent(accessTokenAppId.applicationId, event)
            }
            if (FeatureGate.isEnabled(Feature.GPSPACAProcessing)) {
                val pacaLogger = PacaEventLogger.INSTANCE
                val applicationId = accessTokenAppId.applicationId
                if (!WeakBelveRa.isGuarded(pacaLogger)) {
                    try {
                        if (!PacaEventLogger.initialized) {
                            // Initialization is lazy, so it runs on the first event seen while
                            // PACA processing is enabled.
                            PacaEventLogger.initialize()
                        }
                        if (PacaEventLogger.enabled) {
                            // A missing "_eventName" raises JSONException, which is logged and
                            // turned into null; `logEvent` is still called with that null name.
                            val strEventName: String? = try {
                                val eventJson: JSONObject? = event.json
                                eventJson?.getString("_eventName")
                            } catch (unused: JSONException) {
                                Log.w(PacaEventLogger.TAG, "Failed to get event name from event.")
                                null
                            }
                            pacaLogger.logEvent(applicationId, strEventName)
                        }
                    } catch (th: Throwable) {
                        WeakBelveRa.reportCrash(th, pacaLogger)
                    }
                }
            }
            // Only explicit events take part in the activate-app check; implicit events never set
            // the flag or trigger the warning.
            if (!isImplicit) {
                if (!WeakBelveRa.isGuarded(AppEventsState::class.java)) {
                    try {
                        // If `AppEventsState` is guarded, the flag is treated as false, so
                        // explicit events other than activation take the warning path.
                        activateAppLogged = AppEventsState.activateAppLogged
                    } catch (th: Throwable) {
                        WeakBelveRa.reportCrash(th, AppEventsState::class.java)
                    }
                }
                if (!activateAppLogged) {
                    // Any explicit event other than "fb_mobile_activate_app" logged before
                    // activation gets a warning but is still processed; the activation event
                    // itself sets the flag so later events stay quiet.
                    if (eventName != "fb_mobile_activate_app") {
                        SdkLogger.instance.log(LogCategory.APP_EVENTS, "AppEvents", "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events.")
                    } else {
                        if (!WeakBelveRa.isGuarded(AppEventsState::class.java)) {
                            try {
                                AppEventsState.activateAppLogged = true
                            } catch (th: Throwable) {
                                WeakBelveRa.reportCrash(th, AppEventsState::class.java)
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun addAutologParams(bundle: Bundle?, extras: EventExtras?, z: Boolean): ObjectPair {
            val implicitEnabled = PurchaseLogging.isImplicitLoggingEnabled()
            // Implicit purchase logging is recorded as the string "1" or "0", not as a boolean.
            val str = if (implicitEnabled) "1" else "0"
            val keyMap = EventExtras.keyMap
            // `putParam` returns a bundle/extras pair; the next steps read `first` as the Bundle
            // and `second` as the EventExtras.
            var pair: ObjectPair = ParamHelper.putParam("is_implicit_purchase_logging_enabled", str, bundle, extras)
            val productIdValue: Any? = ParamHelper.getParam("fb_iap_product_id", bundle, extras)
            val productId: String? = if (productIdValue is String) {
                productIdValue
            } else {
                null
            }
            // The product id is copied to "fb_content_id" only when `z` is false, the bundle has
            // no "fb_content_id" (a null bundle counts as none) and "fb_iap_product_id" is a
            // String. Example: bundle with "fb_iap_product_id" = "sku1" and no content id gives
            // "fb_content_id" = "sku1" plus "android_dynamic_ads_content_id" = "client_manual".
            if (!z && (if (bundle != null) bundle.getString("fb_content_id") else null) == null && productId != null) {
                // This call is given the `bundle` and `extras` passed in, not the pair returned on
                // the earlier line.
                val contentPair: ObjectPair = ParamHelper.putParam("fb_content_id", productId, bundle, extras)
                pair = ParamHelper.putParam("android_dynamic_ads_content_id", "client_manual", contentPair.first as Bundle?, contentPair.second as EventExtras?)
            }
            // The autolog flag is always added last, to whichever pair came out of the steps
            // above.
            val autologPair: ObjectPair = ParamHelper.putParam("is_autolog_app_events_enabled", if (UserSettings.isAutoLogEnabled()) "1" else "0", pair.first as Bundle?, pair.second as EventExtras?)
            return ObjectPair(autologPair.first as Bundle?, autologPair.second as EventExtras?)
        }
    }

    override fun readByte(rp: rp3, i: Int): Byte {
        return rp.a(i)
    }

    override fun checkFloatValue(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun createDefault(): ByteOps {
        // Builds through the Boolean constructor, so the default instance always has kind 8.
        return DispatchingProvider(false)
    }

    override fun create(config: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Opening is delegated entirely to AndroidX's framework-backed factory with the given
        // configuration.
        return FrameworkSQLiteOpenHelperFactory().create(config)
    }

    override fun createUnsupportedHandler(): ActionHandler {
        throw IllegalStateException("not implemented")
    }

    override fun getAlgorithmParameters(str: String): AlgorithmParameters {
        return AlgorithmParameters.getInstance(str)
    }

    override fun getCertificateFactory(str: String): CertificateFactory {
        return CertificateFactory.getInstance(str)
    }

    override fun getCipher(str: String): Cipher {
        return Cipher.getInstance(str)
    }

    override fun getDefaultFloat(): Float {
        return 0.0f
    }

    override fun getDefaultInt(): Int {
        return 0
    }

    override fun getDefaultMode(): Int {
        return 0
    }

    override fun getDefaultScale(): Float {
        return 1.0f
    }

    override fun getInstanceWithProvider(str: String, provider: Provider?): Any {
        when (kind) {
            // Kind 9 yields a KeyFactory, 10 a Mac and any other kind a Signature; a null provider
            // means the JCA provider lookup picks the implementation.
            9 -> return if (provider == null) KeyFactory.getInstance(str) else KeyFactory.getInstance(str, provider)
            10 -> return if (provider == null) Mac.getInstance(str) else Mac.getInstance(str, provider)
            else -> return if (provider == null) Signature.getInstance(str) else Signature.getInstance(str, provider)
        }
    }

    /**
     * Returns a fixed name; `getRefreshAccessTokenName` below does the same with its own constant.
     */
    override fun getIgRefreshTokenName(): String {
        return "ig_refresh_token"
    }

    override fun getKeyFactory(str: String): KeyFactory {
        return KeyFactory.getInstance(str)
    }

    override fun getMac(str: String): Mac {
        return Mac.getInstance(str)
    }

    override fun getRefreshAccessTokenName(): String {
        return "refresh_access_token"
    }

    override fun getSecretKeyFactory(str: String): SecretKeyFactory {
        return SecretKeyFactory.getInstance(str)
    }

    override fun getSignature(str: String): Signature {
        return Signature.getInstance(str)
    }

    override fun getTailoredWarning(i: Int): Any {
        // Codes 0 to 5 map in order to the listed constants; any other code, such as 7 or -1,
        // becomes null and then falls back to UNSPECIFIED, so the result is never null.
        val warning: y20? = when (i) {
            0 -> y20.UNSPECIFIED
            1 -> y20.TAILORED_WARNING_CT_BASE
            2 -> y20.TAILORED_WARNING_CT
            3 -> y20.TAILORED_WARNING_CT_ACCOUNT_INFO
            4 -> y20.TAILORED_WARNING_SUSPICIOUS_BASE
            5 -> y20.TAILORED_WARNING_SUSPICIOUS
            else -> null
        }
        return warning ?: y20.UNSPECIFIED
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun isFloatEnabled(f: Float): Boolean {
        return false
    }

    override fun onActivityResult(obj: Any?) {
        val result: CaptureResult = obj as CaptureResult
        // -1 is Android's RESULT_OK. Only that code updates `NUIDocView`'s static state; any other
        // code, including cancel (0), is just logged.
        if (result.resultCode == -1) {
            NUIDocView.s0 = NUIDocView.r0
        } else {
            Log.w("NUIDocView", "Error in photo capture: " + result.resultCode)
        }
    }

    override fun onFailure(intercomError: IntercomError) {
        Log.d("IntercomSupport", "onFailure: " + intercomError.getErrorMessage())
    }

    override fun onSuccess() {
        Log.d("IntercomSupport", "onSuccess: User Logged In Successfully")
    }

    override fun convert(value: Result): Any? {
        // Every result converts to null, whatever its status.
        return null
    }

    override fun selectByThreshold(j: Long, measurement0: Measurement, measurement1: Measurement, measurement2: Measurement): Measurement {
        // The threshold is 0 * 1,000,000, i.e. zero, so any negative `j` picks the first
        // measurement and zero or more picks the second; the third is never returned here.
        return if (j < 0 * 1000000L) measurement0 else measurement1
    }

    override fun selectFallback(j: Long, measurement0: Measurement, measurement1: Measurement, measurement2: Measurement): Measurement {
        // Always returns the third measurement, whatever `j` is.
        return measurement2
    }

    override fun copyRange(rp: rp3, i: Int, i2: Int): rp3 {
        // Requires 0 ≤ i ≤ i2 ≤ size of `rp.a`; `i2` is exclusive, so i = 2, i2 = 5 copies the
        // three bytes at indexes 2, 3 and 4.
        if (i < 0 || i > i2 || i2 > rp.a.size) {
            throw IndexOutOfBoundsException()
        }
        val length: Int = i2 - i
        if (length == 0) {
            // An empty range (i == i2) returns a new zero-length instance instead of calling
            // `arraycopy`.
            return rp3(ByteArray(0))
        }
        val bytes: ByteArray = ByteArray(length)
        // The bytes are copied into a new array, so the result does not share storage with `rp`.
        System.arraycopy(rp.a, i, bytes, 0, length)
        return rp3(bytes)
    }
}
