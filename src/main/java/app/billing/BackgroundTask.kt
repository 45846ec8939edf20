package app.billing

import ads_mobile_sdk.aq2
import ads_mobile_sdk.cn0
import ads_mobile_sdk.fk_2
import ads_mobile_sdk.qm0
import ads_mobile_sdk.s83
import ads_mobile_sdk.vg_2
import ads_mobile_sdk.vj3
import ads_mobile_sdk.xs0

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import androidx.work.impl.WorkDatabase

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.brivenia.docreader.ui.activity.MainActivity
import com.brivenia.docreader.ui.activity.SplashActivity
import com.brivenia.docreader.ui.fragment.SettingsFragment
import com.brivenia.docreader.ui.fragment.ToolsFragment
import com.brivenia.editorSDK.imageToPDFTool.ActivityImageToPDF
import com.brivenia.utilitites.LanguageActivity

import app.analytics.AnalyticsHelper
import app.cache.ContextKey
import app.cache.StoredConfig
import app.config.ConfigRegistry
import app.crash.CrashCore
import app.external.OpenFileJob
import app.files.FileStore
import firebase.ui.TaggedHolder
import app.init.AppPreferences
import app.model.Preference
import app.request.PostRequest
import app.request.SettingsRequest
import app.services.ItemSelectHandler
import app.services.ReplyProxyAdapter
import app.share.SettingsTaskHolder
import app.supply.ValueSupplier
import app.threading.ThreadChecks
import app.ui.binding.HttpGetRequest

import io.appmetrica.analytics.impl.U
import io.appmetrica.analytics.impl.y0

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one of several deferred tasks, selected by [taskType], on the given [payload].
 */
class BackgroundTask(val payload: Any?, val taskType: Int) : Callable<Any?> {
    /**
     * Each taskType expects a specific payload type and casts it unchecked, so a mismatched
     * payload throws ClassCastException.
     */
    override fun call(): Any? {
        when (taskType) {
            0 -> {
                val stream: ByteArrayInputStream? = payload as ByteArrayInputStream?
                return InputStreamParser.parse(stream, null)
            }

            1 -> {
                val thread: aq2 = payload as aq2
                return thread.b()
            }

            2 -> {
                val thread: cn0 = payload as cn0
                return thread.b()
            }

            3 ->
                {
                    val supplier: ValueSupplier = payload as ValueSupplier
                    return supplier.get() as fk_2
                }

            4 -> {
                val thread: qm0 = payload as qm0
                return thread.c()
            }

            5 -> {
                val thread: s83 = payload as s83
                return thread.d()
            }

            6 -> {
                val thread: vg_2 = payload as vg_2
                return thread.b()
            }

            7 -> {
                val thread: vj3 = payload as vj3
                return thread.b()
            }

            8 -> {
                val thread: xs0 = payload as xs0
                return thread.c()
            }

            9 -> {
                val workDatabase = (payload as TaggedHolder).value as WorkDatabase
                val currentenxtAlarmManagerId = workDatabase.r().M("next_alarm_manager_id")
                // A missing stored value counts as 0, so the first call returns 0. The value is
                // stored as a Long but narrowed to Int here.
                val nextAlarmManagerId = (currentenxtAlarmManagerId ?: 0L).toInt()
                // Wraps to 0 after Integer.MAX_VALUE instead of overflowing to a negative id. For
                // example, stored 5 returns 5 and stores 6, while stored Integer.MAX_VALUE returns
                // it and stores 0.
                val updatedAlarmManagerId =
                    if (nextAlarmManagerId != Integer.MAX_VALUE) nextAlarmManagerId + 1 else 0
                workDatabase.r().N(
                    Preference("next_alarm_manager_id", updatedAlarmManagerId.toLong())
                )
                // Returns the id as it was before the increment, so each call hands out the value
                // that was stored.
                return nextAlarmManagerId
            }

            10 -> {
                val postRequest = (payload as SettingsTaskHolder).content as PostRequest
                val s = postRequest.settingsRequest as SettingsRequest
                val thread = postRequest.spiCall as ItemSelectHandler
                val url = (thread.delegate as String)
                ThreadChecks.checkNetworkThread()
                try {
                    val data = ItemSelectHandler.queryParamsFor(s)
                    val httpswebService = HttpGetRequest(url, data)
                    httpswebService.putParam("User-Agent", "Crashlytics Android SDK/20.0.4")
                    httpswebService.putParam(
                        "X-CRASHLYTICS-DEVELOPER-TOKEN",
                        "YOUR_CRASHLYTICS_DEVELOPER_TOKEN"
                    )
                    ItemSelectHandler.applyHeadersTo(httpswebService, s)
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "Requesting settings from $url", null)
                    }
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Settings query params were: $data", null)
                    }
                    return thread.parseResponse(httpswebService.fetchUrl())
                } catch (e: IOException) {
                    Log.e("FirebaseCrashlytics", "Settings request failed.", e)
                    return null
                }
            }

            11 -> {
                val mainActivity = payload as MainActivity
                // Throws NullPointerException if the activity was started without a data URI.
                val uri = mainActivity.intent.data!!
                val fileViewModel = mainActivity.fileViewModelLazy.value
                AnalyticsHelper.logEvent("event_app_file_opened_from_external_intent", null)
                CoroutineScope(Dispatchers.IO).launch {
                    OpenFileJob(mainActivity, uri, fileViewModel).execute()
                }
                return null
            }

            12 -> {
                AppPreferences.read("selectedLanguage")
                val splashActivity = payload as SplashActivity
                val sharedPrefrenceName = splashActivity.getString(R.string.app_name)
                val preference: SharedPreferences =
                    splashActivity.getSharedPreferences(sharedPrefrenceName, Context.MODE_PRIVATE)
                // A missing key reads as false, so a first launch goes to LanguageActivity.
                val onboardingStatus = preference.getBoolean("onBoardingStatus", false)
                val intent = if (onboardingStatus) {
                    Intent(splashActivity, MainActivity::class.java)
                        .also { if (splashActivity.intent.data != null) {
                            it.data = splashActivity.intent.data
                            // Assigning flags replaces any existing ones and grants MainActivity
                            // read access to the forwarded URI.
                            it.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        } }
                } else {
                    Intent(splashActivity, LanguageActivity::class.java)
                        .also { it.putExtra("is_coming_from_language", "com.brivenia.docreader.ui.activity.MainActivity") }
                }
                splashActivity.startActivity(intent)
                // Finishing removes the splash screen from the back stack.
                splashActivity.finish()
                return null
            }
            13 -> {
                val u: U = payload as U
                return U.e(u)
            }

            14 -> {
                val u: y0 = payload as y0
                return u.p()
            }
            15 -> {
                val settingsFragment = payload as SettingsFragment
                val activity = settingsFragment.requireActivity()
                val intent = Intent(activity, LanguageActivity::class.java)
                settingsFragment.startActivity(intent)
                return null
            }

            16 -> {
                val toolsFragment = payload as ToolsFragment
                val toolsFragmentContext = toolsFragment.context
                val imgToPdfIntent =
                    Intent(toolsFragmentContext, ActivityImageToPDF::class.java)
                toolsFragment.startActivity(imgToPdfIntent)
                return null
            }

            17 -> {
                val registry = payload as ConfigRegistry
                val needed = (registry.get("firebase"))
                return needed
            }

            18 -> {
                val context = payload as ContextKey
                // Locking on the ContextKey instance serializes reads that share that object.
                return synchronized(context) {
                    var inputStream: FileInputStream? = null
                    var string: StoredConfig? = null
                    try {
                        inputStream = context.context.openFileInput(context.key)
                        // available() is taken as the whole file size, and the count returned by
                        // read() is not checked.
                        val size = inputStream.available()
                        val buffer = ByteArray(size)
                        inputStream.read(buffer, 0, size)
                        val json = String(buffer, charset("UTF-8"))
                        // A malformed file or a missing file yields null. Other IOExceptions from
                        // opening or reading propagate to the caller.
                        string = StoredConfig.fromJson(JSONObject(json))
                    } catch (e1: JSONException) {
                        // Malformed file: no stored config.
                    } catch (ignored: FileNotFoundException) {
                        // Nothing stored yet.
                    } finally {
                        // Runs on every path, including after a parse failure, so the stream is
                        // always released once opened.
                        inputStream?.close()
                    }
                    string
                }
            }

            19 -> {
                val jsReplyProxy: JsReplyProxyBoundaryInterface = payload as JsReplyProxyBoundaryInterface
                return ReplyProxyAdapter(jsReplyProxy)
            }

            else -> {
                // Handles every taskType above 19 and every negative value.
                val t: CrashCore = payload as CrashCore
                val controller = t.controller
                ThreadChecks.checkDiskThread()
                val marker = controller.crashMarker
                val markerName = marker.name as String
                val store = marker.store as FileStore
                val directory = store.directory as File
                var result = true
                // If the marker file exists, the result is true and the file is deleted, so the
                // same marker is reported only once. Without it, the result is true only if the
                // native reporter has data for the latest session.
                if (!File(directory, markerName).exists()) {
                    val sessionId = controller.latestSessionId()
                    // With no latest session ID, there is nothing to check, so the result is
                    // false.
                    if (sessionId == null || !controller.nativeReporter.hasCrashData(sessionId)) {
                        result = false
                    }
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null)
                    }
                    File(
                        store.directory as File,
                        marker.name as String
                    ).delete()
                }
                return result
            }
        }
    }

}
