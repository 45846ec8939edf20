/*
 * Implements one function object whose behaviour is picked by the integer kind and which works on
 * the captured target. Each branch casts target and the argument to the types it expects, so a
 * mismatched pairing fails with ClassCastException. The branches cover several jobs: turning a
 * group index into a regex match group, rendering elements and map entries while guarding against
 * self-reference, adding elements to a descriptor-like argument, refreshing file-list screens and
 * counters, pruning date-keyed preference sets, recovering from DataStore corruption, starting
 * SDKs once the network is up, handling a subscription-status response, and removing an image from
 * the image-to-PDF list. Apart from the two constructor fields, the object holds no state.
 */
package app.regex

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import ads.AdConfig
import ads.AdHelper
import ads.AdsApplicationBase
import ads.AdsSplashLambda
import ads.ConsentSuspendTask
import ads.MobileAdsInitTask
import app.analytics.AnalyticsHelper
import app.animation.WrappedHolder
import app.billing2.BillingManager
import billing.SubscriptionStatusResponse
import app.documents.FileType
import app.documents.FilesData
import app.files.FileUtils
import app.startup.DispatchingProvider
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.fragment.FavoriteFilesFragment
import com.brivenia.docreader.ui.fragment.FilesFragment
import com.brivenia.docreader.ui.fragment.RecentFilesFragment
import com.brivenia.editorSDK.imageToPDFTool.ActivityImageToPDF
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.ui.IntercomPushConversation
import retrofit2.Response
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tl.h0_2
import tl.i0_2
import tq.i1_2
import tq.j1_2
import tq.t0_2
import tq.w0_2
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects

/**
 * Single function object whose behaviour is selected by [kind]; [target] is the captured receiver.
 */
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * The argument type depends on kind, and any kind outside 0–17 falls through to the
     * image-removal branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Int
                // MatchGroupCollection's iterator maps each index from 0 to groupCount through
                // this branch, so a group that took no part in the match comes out as null.
                return (target as MatchGroupCollection).getGroup(p1)
            }

            // Comparing by identity stops a collection that contains itself from recursing while
            // it is being rendered. A null element renders as "null" through the nullable
            // toString.
            1 -> return if (p1 === target) "(this Collection)" else p1.toString()
            2 -> {
                p1 as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val sb = StringBuilder()
                // Key and value are each compared by identity with the owning map, so a map
                // holding itself prints "(this Map)". An ordinary entry with key k and value v
                // prints "k=v".
                sb.append(if (p1.key === map) "(this Map)" else p1.key.toString())
                sb.append('=')
                sb.append(if (p1.value === map) "(this Map)" else p1.value.toString())
                return sb.toString()
            }
            3 -> {
                return CardWebView.a(target as CardWebView, p1 as IntercomEvent)
            }
            4 -> {
                return IntercomNotificationHandler.b(
                    target as IntercomPushConversation,
                    p1 as IntercomPushConversation
                )
            }
            5 -> {
                (target as ma.f_2).k = true
                // p1 is ignored here, and the only effect is the assignment on the target.
                return Unit
            }
            6 -> {
                p1 as List<*>
                val ffragment = target as FavoriteFilesFragment
                val adapter = ffragment.filesAdapter
                // The adapter takes the list as it is and redraws everything, so it computes no
                // per-item changes.
                adapter.data = p1
                adapter.notifyDataSetChanged()
                // Exactly one of the list or the empty-state layout in binding.f stays visible: an
                // empty list shows the placeholder and any item hides it.
                if (p1.isEmpty())
                    ((ffragment.binding.f as WrappedHolder).wrapped as LinearLayout).visibility = View.VISIBLE
                else
                    ((ffragment.binding.f as WrappedHolder).wrapped as LinearLayout).visibility = View.GONE
                return Unit
            }
            7 -> {
                p1 as ArrayList<FilesData>
                val ffragment = target as FilesFragment
                // Each counter filters the whole list separately, and a file that matches none of
                // the six types is counted nowhere. With three PDFs the text reads "( 3)", with a
                // space only after the opening parenthesis.
                ffragment.binding.pdfCount.text = "( " + FileUtils.filterByType(p1, FileType.PDF).size + ")"
                ffragment.binding.pptCount.text = "( " + FileUtils.filterByType(p1, FileType.PPT).size + ")"
                ffragment.binding.excelCount.text = "( " + FileUtils.filterByType(p1, FileType.EXCEL).size + ")"
                ffragment.binding.wordCount.text = "( " + FileUtils.filterByType(p1, FileType.WORD).size + ")"
                ffragment.binding.htmlCount.text = "( " + FileUtils.filterByType(p1, FileType.HTML).size + ")"
                ffragment.binding.textCount.text = "( " + FileUtils.filterByType(p1, FileType.TEXT).size + ")"
                return Unit
            }
            8 -> {
                val list = p1 as List<*>?
                val ffragment1 = target as RecentFilesFragment
                val adapter1 = ffragment1.filesAdapter
                // Unlike kind 6, this branch accepts null. The adapter then gets a new empty
                // ArrayList and the empty-state layout is shown.
                adapter1.data = list ?: ArrayList<Any?>()
                adapter1.notifyDataSetChanged()
                if (list.isNullOrEmpty())
                    ((ffragment1.binding.f as WrappedHolder).wrapped as LinearLayout).visibility = View.VISIBLE
                else
                    ((ffragment1.binding.f as WrappedHolder).wrapped as LinearLayout).visibility = View.GONE
                return Unit
            }
            9 -> {
                val builder = p1 as rq.a_2
                // Two elements, "type" and then "value", are added in this order. The value's name
                // embeds whatever target.a.c() returns, for example
                // "kotlinx.serialization.Polymorphic<X>" when that call returns "X".
                rq.a_2.a(
                    builder,
                    "type",
                    i1_2.b
                )
                rq.a_2.a(
                    builder,
                    "value",
                    bq.u_2.l(
                        "kotlinx.serialization.Polymorphic<" + (target as pq.d_2).a.c() + ">",
                        rq.i_2.d,
                        arrayOf<rq.g_2>()
                    )
                )
                builder.b_3 = emptyList()
                return Unit
            }
            10 -> {
                p1 as Int
                val descriptor = target as rq.h_2
                // p1 has to be a valid index into both f and g. For p1 = 0 the result is f[0],
                // then ": ", then the result of a() on g[0].
                return descriptor.f[p1] + ": " + descriptor.g[p1].a()
            }
            11 -> {
                val preferences = p1 as MutablePreferences
                val storage = target as sk.g_2
                var i = 0L
                // Only entries whose values are Sets are touched, and every other preference is
                // left as it is.
                for (entry in preferences.asMap().entries) {
                    if (entry.value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val key = entry.key as Preferences.Key<Any?>
                        val value = entry.value as Set<*>
                        // Each set that contains today's value shrinks to an unmodifiable
                        // one-element set, and each set without it loses its key. For example, {A,
                        // today} becomes {today}, {B} is removed, and the count ends at 1.
                        val currentDate = storage.b(System.currentTimeMillis())
                        if (value.contains(currentDate)) {
                            // Keep only today's entry for this key
                            val dates = HashSet<Any>(1)
                            val date: Any = Objects.requireNonNull(currentDate)
                            if (!dates.add(date)) {
                                throw IllegalArgumentException("duplicate element: $date")
                            }
                            preferences.set(key, Collections.unmodifiableSet(dates))
                            i++
                        } else
                            preferences.remove(key)
                    }
                }
                val countKey = sk.g_2.c
                // Storing nothing instead of 0 means the count key exists only while at least one
                // set survives. This branch returns null, not Unit.
                if (i == 0L)
                    preferences.remove(countKey)
                else
                    preferences.set(countKey, i)
                return null
            }
            12 -> {
                p1 as CorruptionException
                // The exception is logged with its stack trace and not rethrown. A new h0_2 is
                // returned, built from target.a.a(null) with its other two arguments null.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", p1)
                val sessionDatastoreImpl = target as i0_2
                return h0_2(sessionDatastoreImpl.a.a(null), null, null)
            }
            13 -> {
                val builder = p1 as rq.a_2
                (target as t0_2).javaClass
                builder.b_3 = emptyList()
                return Unit
            }
            14 -> {
                p1 as Int
                val descriptor = target as w0_2
                // Works like kind 10, but the second part comes from the method i(p1) rather than
                // from an array. An index out of range throws.
                return descriptor.e[p1] + ": " + descriptor.i(p1).a()
            }
            15 -> {
                val builder = p1 as rq.a_2
                val serializer = target as j1_2
                // The descriptors of a, b and c are added under "first", "second" and "third" in
                // that order.
                rq.a_2.a(
                    builder,
                    "first",
                    serializer.a.getDescriptor()
                )
                rq.a_2.a(
                    builder,
                    "second",
                    serializer.b.getDescriptor()
                )
                rq.a_2.a(
                    builder,
                    "third",
                    serializer.c.getDescriptor()
                )
                return Unit
            }
            16 -> {
                p1 as Boolean
                val adsApplication = target as AdsApplicationBase
                val tag = adsApplication.tag
                // A false value only logs, and a true value runs the whole startup sequence below.
                if (p1) {
                    Log.d(tag, "Internet is available")

                    if (!AdConfig.remoteConfigReady) {
                        // The remote-config task starts only while the config is not ready. It
                        // runs on IO and is not awaited, so the steps below go ahead without
                        // waiting for it.
                        CoroutineScope(Dispatchers.IO).launch(block = AdsSplashLambda(2, null) as suspend CoroutineScope.() -> Unit)
                    }
                    Log.d("AdHelper", "initializeAdmob() from SDKInitializer.initSDKs()")
                    Log.d("AdHelper", "SdkInitializer .initializeAdmob()")
                    val currentTimeMillis = System.currentTimeMillis()
                    val scope = CoroutineScope(Dispatchers.IO)
                    // The flag is set before the launch, so it already reads true before the init
                    // task has run. The start time is captured before the launch and handed to the
                    // task.
                    AdHelper.admobInitStarted = true
                    scope.launch { MobileAdsInitTask(adsApplication, currentTimeMillis).execute() }
                    BillingManager.initAdapty(adsApplication)

                    // The API key and app id come from string resources. Right after
                    // initialisation the launcher is hidden, so no launcher button shows by
                    // default.
                    Intercom.initialize(
                        adsApplication,
                        adsApplication.getString(R.string.intercom_api_key),
                        adsApplication.getString(R.string.intercom_app_id)
                    )
                    Intercom.setLogLevel(3)
                    Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)

                    val firebaseUid = AnalyticsHelper.getFirebaseUid()

                    // The Intercom user is identified by the Firebase UID from AnalyticsHelper,
                    // and DispatchingProvider(4) is passed as the login callback.
                    val userRegistration = Registration.create().withUserId(firebaseUid)
                    Intercom.client().loginIdentifiedUser(
                        userRegistration, DispatchingProvider(4)
                    )

                    AdConfig.fetchSubscriptionStatus(adsApplication)

                } else {
                    Log.d(tag, "Internet is disabled")
                }
                return Unit
            }

            17 -> {
                val response = p1 as Response<*>?

                if (response != null && response.raw().isSuccessful) {
                    var res = false
                    val body = response.body() as SubscriptionStatusResponse?
                    if (body != null) {
                        res = body.isActive
                    }
                    val a1PassActive = res

                    Log.d("SplashActivity", "a1PassActive: $a1PassActive")
                    val ctx = target as Context
                    // The premium status is saved only when the pass is active, and an inactive
                    // result does not clear anything stored earlier.
                    if (a1PassActive) {
                        BillingManager.isA1Pass = true
                        BillingManager.savePremiumStatus(ctx)
                    }
                    Log.e("SplashActivity", "A1 Pass status: $a1PassActive")
                    // The consent task runs on the Default dispatcher and is not awaited, so the
                    // analytics event below is logged without waiting for it.
                    CoroutineScope(Dispatchers.Default).launch {
                        ConsentSuspendTask(ctx, a1PassActive).execute()
                    }
                    val props = hashMapOf<String, String>()
                    props["isSuccess"] = response.raw().isSuccessful.toString()
                    // With a null body this records "null", while a1PassActive is false. The event
                    // can therefore tell a missing body apart from an inactive pass.
                    props["A1PassStatus"] =
                        body?.isActive.toString()

                    AnalyticsHelper.logEvent("event_app_a1pass_check_status", props)
                    return Unit
                }
                // Every part of the message is null-safe, so a null response logs "null" for each
                // piece instead of throwing.
                Log.e(
                    "SplashActivity",
                    "Failed to get subscription status:" + response + " " + (response?.body() as SubscriptionStatusResponse?) +
                        " " + response?.errorBody() + " " + response?.raw()?.code + " " + response?.raw()?.message
                )

                return Unit
            }

            else -> {
                p1 as Int
                val defaultFlag = ActivityImageToPDF.defaultFlag
                val imageToPDF = target as ActivityImageToPDF
                val imageToPdfViewModel = imageToPDF.viewModel
                // An index out of range skips only the removal. The list is still submitted again
                // and the view refreshed.
                if (p1 >= 0 && p1 < imageToPdfViewModel.images.size) {
                    imageToPdfViewModel.images.removeAt(p1)
                }
                // toList hands the adapter a snapshot that is separate from the mutable images
                // list held by the view model.
                imageToPDF.imageAdapter.submitList(imageToPDF.viewModel.images.toList() as List<Uri>)
                imageToPDF.setupImageList()
                return Unit
            }
        }
    }
}
