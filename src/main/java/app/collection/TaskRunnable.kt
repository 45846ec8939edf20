/*
 * Runs one of many small deferred jobs, chosen by an integer id. Each instance holds a task id and
 * two untyped values, and run() casts them to the types its branch expects before doing that
 * branch's work. The class itself keeps no state between branches, but several branches touch
 * shared singletons such as the event queue, the update tracker and the current access token. If
 * the id and the value types do not match, run() throws ClassCastException, and any id without its
 * own branch goes to the default branch. Several branches skip their work while a guard check on
 * their owning class is set, and report any throwable instead of letting it escape.
 */
package app.collection

import ads_mobile_sdk.bd3
import ads_mobile_sdk.ch2
import ads_mobile_sdk.ev1
import ads_mobile_sdk.v13

import android.app.job.JobParameters
import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.EditText

import b6.MediaUtil

import ck.MathUtils

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.adapty.ui.AdaptyUI
import com.adapty.ui.internal.cache.CacheCleanupService
import com.adapty.ui.internal.utils.a
import com.adapty.utils.AdaptyLogLevel
import com.artifex.sonui.editor.z6_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric

import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import io.appmetrica.analytics.idsync.internal.model.RequestConfig

import java.util.Date
import java.util.Timer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.jvm.functions.Function0

/**
 * Nothing is checked when an instance is built, so a wrong pairing of id and values only shows up
 * when run() executes.
 */
class TaskRunnable(val taskId: Int, val payload: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (taskId) {
            // Queued responses go to their callbacks first, then each token refresh result in
            // batch.extras is applied in turn.
            0 -> {
                val operations = payload as ArrayList<*>
                val batch = argument as ElementList
                for (operation in operations) {
                    val pair = operation as Pair<*, *>
                    (pair.first as RequestCallback).onResponse(pair.second as Response)
                }
                for (decodable in batch.extras) {
                    val state = decodable as TokenRefreshState
                    val accessToken = state.accessToken
                    val refreshResult = state.refreshResult
                    val permissionsCallSucceeded = state.permissionsCallSucceeded
                    val permissions = state.permissions
                    val declinedPermissions = state.declinedPermissions
                    val expiredPermissions = state.expiredPermissions
                    // The flag is read before the try block so that the finally clause can always
                    // clear it, even when an iteration ends early through continue.
                    val refreshInProgress = state.manager.tokenRefreshInProgress

                    val newToken = refreshResult.accessToken as String?
                    val expiresAt = refreshResult.expiresAt
                    val dataAccessExpirationTime = refreshResult.dataAccessExpirationTime as Long?
                    val graphDomain = refreshResult.graphDomain as String?

                    try {
                        val manager = ShareCallback.instanceHolder
                        // A refresh result is thrown away when there is no current token, when the
                        // current user differs from the one the refresh started for, or when the
                        // refresh produced nothing (failed permissions call, no new token and
                        // expiresAt of 0).
                        if (manager.getInstance().currentAccessToken == null) {
                            continue
                        }
                        val current = manager.getInstance().currentAccessToken
                        if (current?.userId != accessToken.userId) {
                            continue
                        }
                        if (!permissionsCallSucceeded.get() && newToken == null && expiresAt == 0) {
                            continue
                        }
                        // Expiry is chosen in order: an absolute expiresAt in seconds wins, then
                        // expiresIn is added to the current time, otherwise the old expiry is
                        // kept. For example, expiresIn 3600 gives now plus 3,600,000 ms.
                        var serverDate: Date = accessToken.expires
                        if (refreshResult.expiresAt != 0) {
                            serverDate = Date(refreshResult.expiresAt * 1000L)
                        } else if (refreshResult.expiresIn != 0) {
                            val time = Date().time
                            serverDate = Date(refreshResult.expiresIn * 1000L + time)
                        }
                        // Each field falls back to the old token's value when the refresh did not
                        // supply one. The three permission sets come from the refresh only if the
                        // permissions call succeeded.
                        val object1 = AudioDescriptor(
                            newToken ?: accessToken.token,
                            accessToken.applicationId,
                            accessToken.userId,
                            if (!permissionsCallSucceeded.get()) accessToken.permissions else permissions,
                            if (!permissionsCallSucceeded.get()) accessToken.declinedPermissions else declinedPermissions,
                            if (!permissionsCallSucceeded.get()) accessToken.expiredPermissions else expiredPermissions,
                            accessToken.source,
                            serverDate,
                            Date(),
                            if (dataAccessExpirationTime != null) {
                                // The refresh reports seconds, while Date takes milliseconds,
                                // hence the factor of 1000.
                                Date(dataAccessExpirationTime * 1000L)
                            } else {
                                accessToken.dataAccessExpirationTime
                            },
                            graphDomain ?: accessToken.graphDomain
                        )
                        manager.getInstance().setCurrentAccessToken(object1, true)
                    } finally {
                        // This runs on every path, including continue and exceptions, so the
                        // in-progress flag is never left set by this loop.
                        refreshInProgress.set(false)
                    }
                }
            }
            // The runnable is offered to queue.d before queue.a() is called. A full queue raises
            // IllegalStateException instead of quietly dropping the runnable.
            1 -> {
                val queue = payload as androidx.lifecycle.i_2
                val command = argument as Runnable
                if (!queue.d.offer(command)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.a()
            }
            // Branches 2 to 4 only cast their two values and pass them on; all the work happens in
            // the called methods.
            2 -> {
                bd3.a(payload as Int?, argument as Runnable)
            }
            3 -> {
                ev1.a(payload as ev1, argument as String)
            }
            4 -> {
                (payload as v13).b(argument as ch2)
            }
            // holder.value is replaced with the new value, and listeners hear about it only when
            // the value really changed. The check uses equals, so an equal boxed Int does nothing.
            // The old value must be non-null here.
            5 -> {
                val holder = payload as af.Holder
                val newValue = argument
                val oldValue = holder.value
                holder.value = newValue

                if (oldValue!! != newValue) {
                    val listener = holder.listener as app.player.messages.ComponentListener
                    val value = newValue as Int
                    val player = listener.player
                    player.verifyApplicationThread()
                    // The same value goes to two renderer targets, and then an event carrying it
                    // is sent to listeners.
                    player.sendRendererMessage(1, 10, value)
                    player.sendRendererMessage(2, 10, value)
                    val request = app.player.messages.SessionIdEvent(value, 1)
                    player.listeners.sendEvent(21, request)
                }
            }
            // A receiver wrapping the observer is registered for connectivity broadcasts. Branch 7
            // later reads the observer back through that receiver's owner.
            6 -> {
                val observer = payload as b6.NetworkTypeObserver
                val context = argument as Context
                val networkStateReceiver = sd.DelegatingReceiver(observer, 1)
                context.registerReceiver(
                    networkStateReceiver,
                    IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                )
            }
            // The active network is turned into an integer code, which is then pushed to the
            // observer.
            7 -> {
                val b = (payload as sd.DelegatingReceiver).owner as b6.NetworkTypeObserver
                val context = argument as Context

                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

                val b0 = run networkType@{
                    // A missing ConnectivityManager or a SecurityException gives 0; no active
                    // network, or one that is not connected, gives 1.
                    if (cm == null) {
                        return@networkType 0
                    }
                    val activeNetwork = try {
                        cm.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@networkType 0
                    }
                    if (activeNetwork == null || !activeNetwork.isConnected) {
                        return@networkType 1
                    }
                    when (activeNetwork.type) {
                        ConnectivityManager.TYPE_WIFI -> 2
                        ConnectivityManager.TYPE_WIMAX -> 5
                        ConnectivityManager.TYPE_ETHERNET -> 7
                        // Mobile networks are split by subtype: GPRS and EDGE give 3, the listed
                        // older subtypes give 4, LTE gives 5, IWLAN gives 2, NR gives 9 only from
                        // API 29, and any other subtype gives 6. Unlisted transport types give 8.
                        ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> when (activeNetwork.subtype) {
                            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> 3
                            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA,
                            TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
                            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EVDO_B,
                            TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
                            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                            TelephonyManager.NETWORK_TYPE_LTE -> 5
                            TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                            TelephonyManager.NETWORK_TYPE_NR -> if (MediaUtil.SDK_INT >= 29) 9 else 0
                            else -> 6
                        }
                        else -> 8
                    }
                }
                // On API 31 and above, a result of 5 is not applied directly. Instead a
                // display-info callback built on the observer is registered with the observer's
                // executor and then unregistered, and only a RuntimeException on that path falls
                // back to 5. For example, an LTE mobile network on API 33 takes the callback path,
                // while on API 30 it updates to 5 at once.
                if (MediaUtil.SDK_INT >= 31 && b0 == 5) {
                    try {
                        val telephonyManager = context
                            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val networkTypeListener = b6.DisplayInfoCallback(b)
                        telephonyManager.registerTelephonyCallback(b.executor, networkTypeListener)
                        telephonyManager.unregisterTelephonyCallback(networkTypeListener)
                    } catch (e: RuntimeException) {
                        b.updateNetworkType(5)
                    }
                } else {
                    b.updateNetworkType(b0)
                }
            }
            8 -> {
                val accessToken = payload as app.dispatch.AccessTokenAppId
                val event = argument as app.dispatch.AppEvent
                if (!belvera.WeakBelveRa.isGuarded(app.dispatch.EventQueue::class.java)) {
                    try {
                        val collection = app.dispatch.EventQueue.eventCollection
                        // Changes to the shared collection happen while holding the collection's
                        // own lock.
                        synchronized(collection) {
                            val appEvent = collection.eventsFor(accessToken)
                            // When no bucket exists for this key, the event is not added.
                            appEvent?.addEvent(event)
                        }
                        app.dispatch.EventsLogger.TAG
                        val isEventAllowed = app.startup.DispatchingProvider.isAppEventsAllowed()
                        // The flush is put off while the allowed check returns 2 or the event
                        // count is at most 100. For example, 101 events with any other result
                        // force an immediate flush with argument 5.
                        if (isEventAllowed == 2 || app.dispatch.EventQueue.eventCollection.eventCount() <= 100) {
                            // An existing scheduled flush is reused, so repeated events do not
                            // pile up extra 15-second timers.
                            if (app.dispatch.EventQueue.scheduledFuture == null) {
                                app.dispatch.EventQueue.scheduledFuture = app.dispatch.EventQueue.scheduler.schedule(
                                    app.dispatch.EventQueue.flushRunnable,
                                    15L,
                                    TimeUnit.SECONDS
                                )
                            }
                        } else {
                            app.dispatch.EventQueue.flush(5)
                        }
                    } catch (e: Throwable) {
                        // Failures are reported here rather than thrown, so nothing escapes run().
                        belvera.WeakBelveRa.reportCrash(e, app.dispatch.EventQueue::class.java)
                    }
                }
            }
            // The events for this key are persisted, using the same guard-and-report pattern as
            // branch 8.
            9 -> {
                val accessTokenAppId = payload as app.dispatch.AccessTokenAppId
                val events = argument as app.dispatch.EventList
                if (!belvera.WeakBelveRa.isGuarded(app.dispatch.EventQueue::class.java)) {
                    try {
                        app.dispatch.EventStore.persist(accessTokenAppId, events)
                    } catch (e: Throwable) {
                        belvera.WeakBelveRa.reportCrash(e, app.dispatch.EventQueue::class.java)
                    }
                }
            }
            // Checks which optional SDK classes are present and builds both a bitmask, where the
            // bit index is the array position, and a bundle of flags set to 1. An internal event
            // is logged only when the mask differs from the stored one.
            10 -> {
                val context = payload as Context
                val logger = argument as app.dispatch.EventsLogger
                val bundle = Bundle()

                val kitClasses = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )

                // This array must stay index-aligned with kitClasses, because the loop reads both
                // with the same index.
                val kitNames = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )

                var i = 0
                for (index in kitClasses.indices) {
                    val kitClass = kitClasses[index]
                    val kitName = kitNames[index]
                    try {
                        Class.forName(kitClass)
                        bundle.putInt(kitName, 1)
                        // For example, if only entries 0 and 9 load, i becomes 1 + 512 = 513.
                        i = i or (1 shl index)
                    } catch (ignored: ClassNotFoundException) {
                    }
                }
                val prefs = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                // The stored mask defaults to 0, so a run that finds no classes logs nothing. Once
                // any class is found, the event is logged once and afterwards only when the mask
                // changes.
                if (prefs.getInt("kitsBitmask", 0) != i) {
                    // apply() updates the in-memory value at once and writes it to disk
                    // asynchronously.
                    prefs.edit().putInt("kitsBitmask", i).apply()
                    logger.logInternalEvent(bundle, "fb_sdk_initialize")
                }
            }
            // The task's tag and the result list, which may be null, are passed on to its handler.
            11 -> {
                val ir = payload as fk.ImageTransferTask
                (ir.handler as app.events.ResultHandler).onResult(ir.tag as String, argument as List<*>?)
            }
            12 -> {
                val subscriptions = payload as List<*>
                val tracker = argument as ca.ChangeTracker

                @Suppress("UNCHECKED_CAST")
                for (subscription in subscriptions as List<ui.access.Subscription>) {
                    // The tracker's current value is read again for each subscription.
                    subscription.onChanged(tracker.currentValue)
                }
            }
            13 -> {
                val view = payload as View?
                val observer = argument as cd.ViewObserver

                if (!belvera.WeakBelveRa.isGuarded(cd.ViewObserver::class.java)) {
                    try {
                        // Only EditText views are processed; null and any other view type are
                        // ignored.
                        if (view is EditText) {
                            observer.process(view)
                        }
                    } catch (e: Throwable) {
                        belvera.WeakBelveRa.reportCrash(e, cd.ViewObserver::class.java)
                    }
                }
            }
            // The preferences are opened lazily, once. Nothing changes if they are already set or
            // if no context is given.
            14 -> {
                val w = payload as cl.PerfPreferences
                val context = argument as Context?

                if (w.sharedPreferences == null && context != null) {
                    w.sharedPreferences =
                        context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            15 -> {
                CacheCleanupService.b(
                    payload as CacheCleanupService,
                    argument as AdaptyUI.MediaCacheConfiguration
                )
            }
            16 -> {
                a(
                    payload as AdaptyLogLevel,
                    argument as Function0<*>
                )
            }
            // Builds a three-line error for input that does not parse: a generic message, the
            // expected pattern, and an example date formatted with watcher.c.
            17 -> {
                val watcher = payload as com.google.android.material.datepicker.v_2
                val textInputLayout: TextInputLayout = watcher.a
                val resources = textInputLayout.context
                val errorMessage = resources.getString(R.string.mtrl_picker_invalid_format)
                // Spaces become non-breaking spaces so that the pattern and the example are not
                // wrapped in the middle.
                val format = String.format(
                    resources.getString(R.string.mtrl_picker_invalid_format_use),
                    (argument as String).replace(' ', '\u00a0')
                )
                val example = String.format(
                    resources.getString(R.string.mtrl_picker_invalid_format_example),
                    watcher.c.format(
                        Date(com.google.android.material.datepicker.z_2.d().timeInMillis)
                    ).replace(' ', '\u00a0')
                )
                val stringBuilder = StringBuilder()
                stringBuilder.append(errorMessage)
                    .append("\n")
                    .append(format)
                    .append("\n")
                    .append(example)
                textInputLayout.error = stringBuilder.toString()

                watcher.j.getError()

                watcher.i.a()
            }
            // For an id that is watched and not ignored, the previous updates are put back on the
            // pending list, up to five times; the next attempt clears the list and resets the
            // counter. For example, retryCount 4 puts them back and becomes 5, and the following
            // call clears the list and sets it to 0.
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val prevAppUpdates: MutableList<String> =
                    argument as MutableList<String>
                val ignoredIds = dd.UpdateTracker.ignoredIds
                val id = payload as Int?

                if (!ignoredIds.contains(id) &&
                    dd.UpdateTracker.watchedIds.contains(id)
                ) {
                    if (dd.UpdateTracker.retryCount < 5) {
                        // Inserting at index 0 keeps the returned updates ahead of newer ones, in
                        // their original order.
                        dd.UpdateTracker.getPendingUpdates().addAll(0, prevAppUpdates)
                        dd.UpdateTracker.retryCount += 1
                    } else {
                        dd.UpdateTracker.getPendingUpdates().clear()
                        dd.UpdateTracker.retryCount = 0
                    }
                }
            }
            19 -> {
                val eventName = payload as String?
                val params = argument as Bundle?

                if (!belvera.WeakBelveRa.isGuarded(app.util.EventForwarder::class.java)) {
                    try {
                        // A new logger is created with the application context on every call, then
                        // logs the named event with its optional parameters.
                        app.dispatch.EventsLogger(
                            AppContextProvider.getApplicationContext(),
                            null
                        ).logEvent(params, eventName)
                    } catch (e: Throwable) {
                        belvera.WeakBelveRa.reportCrash(e, app.util.EventForwarder::class.java)
                    }
                }
            }
            // Any running indexing timer is replaced by a new one that runs indexingTask at once
            // and then every 1000 ms.
            20 -> {
                val indexer = payload as app.util.ViewIndexer
                val indexingTask = argument as z6_2
                if (!belvera.WeakBelveRa.isGuarded(app.util.ViewIndexer::class.java)) {
                    try {
                        try {
                            val previousTimer = indexer.indexingTimer
                            // The previous timer is cancelled first so that only the newest timer
                            // keeps firing.
                            previousTimer?.cancel()
                            // Clearing the digest means branch 21's comparison with previousDigest
                            // will treat the next request as new.
                            indexer.previousDigest = null

                            val timer = Timer()
                            timer.scheduleAtFixedRate(
                                indexingTask,
                                0L,
                                1000L
                            )
                            indexer.indexingTimer = timer
                        } catch (e: Exception) {
                            Log.e(app.util.ViewIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        belvera.WeakBelveRa.reportCrash(e, app.util.ViewIndexer::class.java)
                    }
                }
            }
            21 -> {
                val encodedApplicationKey = payload as String
                val gmsCoreHashingCallback = argument as app.util.ViewIndexer
                if (!belvera.WeakBelveRa.isGuarded(app.util.ViewIndexer::class.java)) {
                    try {
                        val digest =
                            encodedApplicationKey.toByteArray(Charsets.UTF_8)
                        val hash = sd.ScaleCalculator.hash("MD5", digest)
                        AudioDescriptor.defaultDate
                        val currentToken = MathUtils.getCurrentAccessToken()
                        // An index request is built and processed only when the MD5 of the key
                        // differs from previousDigest, or when hashing returned null.
                        if (hash == null || hash != gmsCoreHashingCallback.previousDigest) {
                            app.util.ViewIndexer.TAG
                            val request = nd.RequestBuilder.buildIndexRequest(
                                encodedApplicationKey,
                                currentToken,
                                AppContextProvider.getApplicationId()
                            )
                            gmsCoreHashingCallback.processRequest(request, hash)
                        }
                    } catch (e: Throwable) {
                        belvera.WeakBelveRa.reportCrash(e, app.util.ViewIndexer::class.java)
                    }
                }
            }
            22 -> {
                val updater = payload as fa.ForegroundUpdater
                val future = argument as ga.SettableResult
                val state = updater.future
                // If the updater's own future already holds a cancellation, the result is
                // cancelled; otherwise it is chained to the worker's foreground-info future.
                if (state.value is ga.Cancellation) {
                    future.cancel(true)
                } else {
                    future.setFuture(updater.worker.getForegroundInfoAsync())
                }
            }
            23 -> {
                AppStartTrace.w
                val trace = payload as AppStartTrace
                // The metric is built from the builder and passed on with the
                // FOREGROUND_BACKGROUND process state.
                val metric = (argument as ml.TraceBuilder)
                    .build() as TraceMetric
                trace.b_3.c(
                    metric,
                    ml.ProcessState.FOREGROUND_BACKGROUND
                )
            }
            24 -> {
                io.appmetrica.analytics.billing.impl.j_2.a(
                    payload as io.appmetrica.analytics.billing.impl.j_2,
                    argument as ProductInfo
                )
            }
            25 -> {
                (payload as g.ComponentHost).addObserverForBackInvoker(
                    argument as g.BackDispatcher
                )
            }
            26 -> {
                (payload as androidx.core.content.res.ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            }
            // The job is reported finished with false, meaning the scheduler is not asked to
            // reschedule it.
            27 -> {
                (payload as JobInfoSchedulerService).jobFinished(
                    argument as JobParameters,
                    false
                )
            }
            28 -> {
                val task = payload as gk.SyncTask
                // Asks for an upload at HIGHEST priority for the task's transport context.
                // Exceptions are swallowed so that the countDown after the try still runs and
                // frees any thread waiting on the latch.
                try {
                    val context = (task.holder.content as com.google.android.datatransport.runtime.TransportContext).withPriority(com.google.android.datatransport.Priority.HIGHEST)
                    com.google.android.datatransport.runtime.TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1)
                } catch (ignored: Exception) {
                }
                (argument as CountDownLatch).countDown()
            }
            else -> {
                // Any id not matched above, including negative ids and ids above 28, ends up here.
                run {
                    io.appmetrica.analytics.idsync.impl.n.a(
                        payload as io.appmetrica.analytics.idsync.impl.n,
                        argument as RequestConfig
                    )
                }
            }
        }
    }
}
