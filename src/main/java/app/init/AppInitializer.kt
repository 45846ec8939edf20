/*
 * Bundles many unrelated callbacks into one class whose behavior is chosen by the kind value given
 * at construction. Most overrides branch on kind, so each instance serves one role, such as
 * building readers, creating registrar components, padding a view for window insets or running
 * startup work once the user is unlocked. The startup work does one of three things: it installs a
 * crash handler and uploads crash-shield reports as a batch of POST requests, it sends up to 1000
 * sorted error reports, or it starts a periodic ANR check. Members such as next, matches, resolve
 * and currentTimeMillis ignore kind entirely.
 */
package app.init

import android.util.Log
import android.view.View

import androidx.appcompat.widget.z_2
import androidx.datastore.preferences.protobuf.l_2

import anr.AnrDetector
import anr.AnrHandler

import callbacks.ItemConsumer

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import comparators.EntryComparator
import components.InstanceFactory
import consumers.ValueConsumer
import crash.CrashHandler
import crashreports.PendingCrashes
import errors.ReportEntry
import events.EventRecord
import executors.SharedExecutor
import features.Feature
import features.FeatureCallback
import features.FeatureGate
import features.ScaleCalculator
import filters.ReportFileFilter
import fragments.FragmentReader
import frames.FrameFilter
import ids.ByteSource
import ids.ByteSources
import ids.HexEncoder
import ids.IdSupplier
import insets.InsetsListener
import insets.WindowInsetsState
import instrument.ReportFiles

import io.intercom.android.sdk.utilities.commons.TimeProvider

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

import listeners.ResultEvent
import listeners.ResultListener
import media.ReaderFactory
import media.StreamReader

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import parsing.ReportLoader
import readerconfig.ReaderConfig
import requests.Requests
import results.ResultHolder
import safety.ShieldHandler
import sdk.ApiRequest
import sdk.BatchTask
import sdk.RequestBatch
import sdk.RequestCallback
import sdk.SdkCore
import sdk.SdkSettings
import shapes.CrossingResolver
import shapes.CrossingResult
import shapes.CrossingState
import shield.ShieldState
import sorting.ReportSorter
import streams.BasicReader

class AppInitializer(@JvmField val kind: Int) : SuccessContinuation<Any?, Any?>,
    InsetsListener, OnFailureListener, ValueConsumer, ItemConsumer,
    FrameFilter, TimeProvider, ReaderFactory, ResultListener,
    InstanceFactory, IdSupplier, FeatureCallback, CrossingResolver {

    /**
     * Kind 12 yields a single FragmentReader built from the default config; every other kind
     * yields a single BasicReader.
     */
    override fun createReaders(): Array<StreamReader> = when (kind) {
        12 -> arrayOf<StreamReader>(
            FragmentReader(ReaderConfig.DEFAULT, 16)
        )

        else -> arrayOf<StreamReader>(BasicReader())
    }

    /**
     * Kinds 15 and 16 go to the sessions registrar, 22 to 25 read from the executors registrar,
     * and any other kind falls back to the installations registrar with the same container.
     */
    override fun create(container: z_2): Any? {
        return when (kind) {
            15 -> {
                FirebaseSessionsRegistrar.b(container)
            }

            16 -> {
                FirebaseSessionsRegistrar.a(container)
            }

            // Kinds 22, 23 and 24 each call get() on a different registrar field, so each kind
            // returns its own value.
            22 -> {
                ExecutorsRegistrar.a.get()
            }

            23 -> {
                ExecutorsRegistrar.c.get()
            }

            24 -> {
                ExecutorsRegistrar.b.get()
            }

            25 -> {
                // Touches the registrar so it is initialized first
                ExecutorsRegistrar.a
                SharedExecutor.INSTANCE
            }

            else -> {
                FirebaseInstallationsRegistrar.a(container)
            }
        }
    }

    /**
     * Throws ClassCastException if value is not the type the kind expects: an EventRecord for kind
     * 8, an ExecutorService otherwise.
     */
    override fun accept(value: Any?) {
        when (kind) {
            // Only forces the payload to be non-null, so a null payload throws
            // NullPointerException and nothing else happens.
            8 -> {
                (value as EventRecord).payload!!
            }

            else -> {
                (value as ExecutorService).shutdown()
            }
        }
    }

    /**
     * Every branch returns at once when the user is not yet unlocked, so calling this with false
     * has no effect.
     */
    override fun onCompleted(isUserUnlocked: Boolean) {
        when (kind) {
            19 -> {
                if (!isUserUnlocked) return
                // Holding the lock makes the check of CrashHandler.instance and its assignment one
                // step, so two concurrent calls cannot both install a handler.
                synchronized(CrashHandler.lock) {
                    // Touches the SDK so it is initialized before the settings check
                    SdkCore.instance
                    if (SdkSettings.isEnabled()) {
                        PendingCrashes.send()
                    }
                    if (CrashHandler.instance != null) {
                        // A second call after a handler is installed only logs a warning and
                        // leaves the existing handler in place.
                        Log.w("wd.a", "Already enabled!")
                    } else {
                        // The handler that was installed before is passed to the new CrashHandler
                        // rather than discarded.
                        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val handler = CrashHandler(previousHandler)
                        CrashHandler.instance = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                // ShieldState is enabled whenever the feature is on, even when uploads are skipped
                // because settings are off or restricted.
                if (FeatureGate.isEnabled(Feature.CrashShield)) {
                    ShieldState.enabled = true
                    if (SdkSettings.isEnabled() && !ScaleCalculator.isRestricted()) {
                        val dir = ReportFiles.reportDirectory()
                        // A missing directory and a null result from listFiles both become an
                        // empty array, so the loop simply runs zero times.
                        val files: Array<File> = if (dir == null) {
                            arrayOf()
                        } else {
                            dir.listFiles(ReportFileFilter(5)) ?: arrayOf()
                        }
                        val requests = ArrayList<ApiRequest>()
                        for (file in files) {
                            val report = ReportLoader.load(file)
                            // Reports that fail isValid are left out of the batch.
                            if (report.isValid()) {
                                val json = JSONObject()
                                try {
                                    json.put("crash_shield", report.toString())
                                    ApiRequest.shared
                                    requests.add(
                                        Requests.newPost(
                                            null,
                                            String.format("%s/instruments", SdkCore.applicationId()),
                                            json,
                                            RequestCallback(report, 2)
                                        )
                                    )
                                } catch (e: JSONException) {
                                    // Reports that cannot be serialized are skipped
                                }
                            }
                        }
                        // No batch is built or run when no valid report produced a request.
                        if (requests.isNotEmpty()) {
                            val batch = RequestBatch(requests)
                            ApiRequest.shared
                            ScaleCalculator.prepareBatch(batch)
                            BatchTask(batch).executeOnExecutor(SdkCore.executor())
                        }
                    }
                    // Set after the upload step whether or not any request was sent.
                    ShieldHandler.enabled = true
                }
                FeatureGate.isEnabled(Feature.ThreadCheck)
            }

            20 -> {
                if (!isUserUnlocked) return
                SdkCore.instance
                if (SdkSettings.isEnabled() && !ScaleCalculator.isRestricted()) {
                    val dir = ReportFiles.reportDirectory()
                    val files: Array<File> = if (dir == null) {
                        arrayOf()
                    } else {
                        // Uses filter 6 where the crash-shield path uses filter 5, so this path
                        // selects a different set of report files.
                        dir.listFiles(ReportFileFilter(6)) ?: arrayOf()
                    }
                    val entries = ArrayList<ReportEntry>()
                    for (file in files) {
                        val entry = ReportEntry()
                        val name = file.name
                        entry.fileName = name
                        val json = ReportFiles.readReport(name)
                        if (json != null) {
                            // optLong falls back to 0 when the field is missing, so a readable
                            // report with an error_message but no timestamp is still kept, with
                            // timestamp 0.
                            entry.timestamp = json.optLong("timestamp", 0L)
                            // optString with a null fallback leaves message null when
                            // error_message is absent, and such entries are dropped below.
                            entry.message = json.optString("error_message", null)
                        }
                        // Keeps only entries that have both a message and a timestamp.
                        if (entry.message != null && entry.timestamp != null) {
                            entries.add(entry)
                        }
                    }
                    ReportSorter.sort(entries, EntryComparator(27))
                    val array = JSONArray()
                    var i = 0
                    // Caps the upload at 1000 entries taken in sorted order; with 1500 entries,
                    // only the first 1000 after sorting are put in the array.
                    while (i < entries.size && i < 1000) {
                        array.put(entries[i])
                        i++
                    }
                    ReportFiles.sendReports("error_reports", array, RequestCallback(entries, 3))
                }
            }

            else -> {
                if (!isUserUnlocked) return
                AnrHandler.started
                val handlerClass = AnrHandler::class.java
                // Locking on the handler class serializes start attempts across threads.
                synchronized(handlerClass) {
                    // Skips the whole start while ShieldHandler reports the handler class as
                    // crashing.
                    if (!ShieldHandler.isCrashing(handlerClass)) {
                        try {
                            // getAndSet(true) returns the previous value, so only the first caller
                            // sees false and runs the start; every later call does nothing.
                            if (!AnrHandler.started.getAndSet(true)) {
                                SdkCore.instance
                                if (SdkSettings.isEnabled()) {
                                    AnrHandler.sendPending()
                                }
                                AnrDetector.processId
                                if (!ShieldHandler.isCrashing(AnrDetector::class.java)) {
                                    try {
                                        // Runs the check at once and then every 500 milliseconds
                                        // after each run finishes.
                                        AnrDetector.scheduler.scheduleWithFixedDelay(
                                            AnrDetector.check,
                                            0L,
                                            500L,
                                            TimeUnit.MILLISECONDS
                                        )
                                    } catch (e: Throwable) {
                                        // A failure to schedule is handed to ShieldHandler under
                                        // the detector class instead of propagating.
                                        ShieldHandler.handle(e, AnrDetector::class.java)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            ShieldHandler.handle(e, handlerClass)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both branches return a task already completed with null, whatever the input result is.
     */
    override fun then(result: Any?): Task<Any?> {
        return when (kind) {
            0 -> {
                Tasks.forResult(null)
            }

            else -> {
                Tasks.forResult(null)
            }
        }
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            // Kind 3 drops the failure without logging.
            3 -> {
            }

            else -> {
                Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
            }
        }
    }

    override fun onResult(event: ResultEvent?) {}

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Builds a 16-character id from 8 bytes taken from the ByteSource.
     */
    override fun next(): Any {
        val node = ByteSources.local.get() as ByteSource
        val bytes = ByteArray(8)
        node.nextBytes(bytes)
        // Keeps the low four bits of byte 6 and forces its high four bits to 0100, so 0xA7 becomes
        // 0x47.
        bytes[6] = ((bytes[6].toInt() and 0xf) or 0x40).toByte()
        var long1: Long = 0
        var i = 0
        while (i < 8) {
            // Packs the bytes big-endian, so bytes[0] ends up in the top 8 bits; masking with 0xff
            // stops a negative byte such as -1 from sign-extending over the bits already shifted
            // in.
            long1 = long1 shl 8 or (bytes[i].toLong() and 0xff)
            i++
        }

        // Sixteen characters match 64 bits at four bits per character, and HexEncoder fills them
        // from long1.
        val chars = CharArray(16)
        HexEncoder.encode(chars, long1)
        return chars.concatToString()
    }

    // Matches the ids COMM and MLLT; with type 2 the last character is not checked
    override fun matches(type: Int, first: Int, second: Int, third: Int, fourth: Int): Boolean {
        // With type 2, the values 67, 79, 77, 0 still match because the fourth value is ignored.
        return first == 67 && second == 79 && third == 77 && (fourth == 77 || type == 2)
                || first == 77 && second == 76 && third == 76 && (fourth == 84 || type == 2)
    }

    override fun onApplyInsets(
        view: View,
        windowInsets: WindowInsetsState
    ): WindowInsetsState {
        // Kind 2 applies only the top inset and keeps the current left, right and bottom padding;
        // kind 4 and all other kinds apply all four insets.
        when (kind) {
            2 -> {
                val insets = windowInsets.impl.getInsets(519)
                view.setPadding(
                    view.paddingLeft,
                    insets.top,
                    view.paddingRight,
                    view.paddingBottom
                )
            }

            4 -> {
                val insets = windowInsets.impl.getInsets(519)
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            }

            else -> {
                val insets = windowInsets.impl.getInsets(519)
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            }
        }
        // Returns the incoming state unchanged, so the insets are not altered here.
        return windowInsets
    }

    /**
     * The flag is true only when the holder's state is the CROSSED constant itself, compared by
     * reference.
     */
    override fun resolve(holder: ResultHolder): CrossingResult {
        val source = holder.source as l_2
        return CrossingResult(
            source.a(source.b),
            source.a(source.c),
            holder.state() === CrossingState.CROSSED
        )
    }

    private fun ignoreFailure(e: Exception) {
    }
}
