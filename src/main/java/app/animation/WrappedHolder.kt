/*
 * Holds one object in the wrapped field and serves several unrelated jobs on it, and each method
 * casts wrapped to the one type that job needs. The constructors choose that object: a default
 * picked by a kind number, a fling spec, arc segment tables, a list of constraint controllers or a
 * preference store. The methods cover work constraint checks, building Firebase trace metrics,
 * digest key updates, file list clicks, copying a stream to a file, parsing MP4 WebVTT cues,
 * parcel writes, HTTP completion, a network file cache, pointer change tracking and load state
 * updates. The cache methods share buildCacheFileName and getNetworkCacheDir. parsePathData keeps
 * its growing argument array in a holder's wrapped field from one call to the next.
 */
package app.animation

import app.ads.OpenFileAction
import app.analytics.AnalyticsHelper as Analytics
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import arcs.ArcSegment
import ads.AdHelper
import app.billing3.PurchaseRestore
import app.files.handlers.ProfileResultHandler
import app.subscription.ItemLoadCoroutine
import app.subscription.UserUidLoader
import async.ContinuationHandle
import cells.CellValue
import collection.LongMap
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.v1.TraceMetric
import com.brivenia.docreader.ui.fragment.AllFilesFragment
import com.brivenia.docreader.ui.fragment.ProfileFragment
import com.brivenia.editorSDK.compressPDFTool.CompressPDFActivity
import com.brivenia.editorSDK.eSignTool.ui.activity.ESignActivity
import com.brivenia.editorSDK.imageToPDFTool.ActivityImageToPDF
import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity
import controllers.ConstraintController
import controllers.NetworkCapabilityController
import controllers.NetworkTypeController
import controllers.TrackerController
import cues.Cue
import cues.CueBuilder
import datastore.ValueSource
import di.ProvidesCheck
import emoji.EmojiLoader
import emojistate.FixedState
import emojistate.LoadStateCallback
import encoding.DataEncoder
import encoding.EncodeOptions
import encoding.KeyUpdater
import files.FileItem
import app.documents.ToolType
import flow.FlowFunctions
import flow.MutableValueFlow
import fragments.ToolLaunchTask
import http.HttpCall
import http.HttpResponse
import http.PendingResponse
import http.ResponseCallback
import input.PointerEventResult
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import layout.PositionConverter
import listeners.FileItemListener
import loaders.FactoryLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.LoaderSettings
import loading.DefaultStates
import loading.FinishedState
import loading.IdleState
import loading.LoadState
import loading.ProgressState
import logging.Logger
import media.ByteReader
import media.Checks
import media.ResultConsumer
import network.CacheDirProvider
import pathnodes.ArcToNode
import pathnodes.CloseNode
import pathnodes.CurveToNode
import pathnodes.HorizontalToNode
import pathnodes.LineToNode
import pathnodes.MoveToNode
import pathnodes.ParseTables
import pathnodes.QuadToNode
import pathnodes.ReflectiveCurveToNode
import pathnodes.ReflectiveQuadToNode
import pathnodes.RelativeArcToNode
import pathnodes.RelativeCurveToNode
import pathnodes.RelativeHorizontalToNode
import pathnodes.RelativeLineToNode
import pathnodes.RelativeMoveToNode
import pathnodes.RelativeQuadToNode
import pathnodes.RelativeReflectiveCurveToNode
import pathnodes.RelativeReflectiveQuadToNode
import pathnodes.RelativeVerticalToNode
import pathnodes.VerticalToNode
import perf.TraceCounter
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerSnapshot
import pool.BytePool
import provider.InstanceProvider
import records.ModuleHolder
import records.PointerBatch
import records.TrackerSet
import records.WorkSpecRecord
import runtime.ObservedState
import runtime.StateFactory
import scrolling.FlingDefaults
import scrolling.FlingSpec
import services.ProvidedService
import sessions.SessionInfo
import settings.SettingsFlow
import settings.SettingsStore
import storage.PreferenceStore
import subtitle.CueParser
import subtitle.ParseOptions
import subtitle.TimedCues
import tables.EntryTable
import trackers.BatteryLevelTracker
import trackers.ConstraintTracker
import units.ScreenDensity
import units.UnitTypes
import units.UnitValues
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import webvtt.CueInfoBuilder
import webvtt.CueTextParser
import workconstraints.ConstraintLog
import workconstraints.ControllerLabels

/**
 * A holder only works with the methods that match its wrapped object, and any other call fails
 * with ClassCastException. wrapped is a var because parsePathData swaps in a larger array.
 */
class WrappedHolder(@JvmField var wrapped: Any?) :
    InstanceProvider,
    CueParser,
    LoaderFactory,
    DataEncoder,
    KeyUpdater,
    ResponseCallback,
    ValueSource,
    FileItemListener {

    /**
     * The kind picks the wrapped object. 19 gives the 8-byte buffer that update writes longs into,
     * 12 the reader that parse uses, 13 the settings that build passes on, and 22 the pointer map
     * that computeLayout keeps. Any unlisted kind gives a state flow that starts at
     * DefaultStates.initial, which getCurrentState and updateState read.
     */
    constructor(kind: Int) : this(
        when (kind) {
            12 -> ByteReader()
            13 -> LoaderSettings(7)
            14 -> HashMap<Any?, Any?>()
            19 -> ByteBuffer.allocate(8)
            22 -> LongMap(null)
            else -> FlowFunctions.mutableStateFlow(DefaultStates.initial)
        },
    )

    constructor(context: Context) : this(PreferenceStore(context, null))

    /**
     * Builds a FlingSpec with the shared default friction and a physical coefficient that grows
     * linearly with screen density. For density 2.0 the coefficient is 2 × 386.0878 × 160 × 0.84,
     * about 103780.
     */
    constructor(density: ScreenDensity) : this(run {
        val friction = FlingDefaults.friction
        val spec = FlingSpec(0)
        spec.friction = friction
        val densityValue = density.density()
        spec.physicalCoefficient = densityValue * 386.0878f * 160f * 0.84f
        spec
    })

    /**
     * Builds one array of ArcSegment for each interval between consecutive times, so n times give
     * n - 1 entries. values holds one point array per time, and each segment takes its start and
     * end points from the arrays at both ends of its interval.
     */
    constructor(modes: IntArray, times: FloatArray, values: Array<FloatArray>) : this(run {
        // A times array with a single entry gives zero segments and an empty result.
        val segmentCount = times.size - 1
        val segments = arrayOfNulls<Array<ArcSegment>>(segmentCount)
        // arcMode carries over from one interval to the next so that mode 3 can alternate. mode
        // keeps its previous value when modes holds a code other than 0 to 5.
        var arcMode = 1
        var mode = 1

        var index = 0
        while (index < segmentCount) {
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    arcMode = 1
                    mode = arcMode
                }
                2 -> {
                    arcMode = 2
                    mode = arcMode
                }
                3 -> {
                    // Alternates between the two arc directions
                    arcMode = if (arcMode != 1) 1 else 2
                    // With modes 3, 3, 1, 3 the segments get modes 2, 1, 1, 2, because each mode 3
                    // flips whatever arcMode the interval before it left.
                    mode = arcMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            // modes, values and times are indexed together, so modes needs at least as many
            // entries as there are intervals, and values one entry per time.
            val from = values[index]
            val next = index + 1
            val to = values[next]
            val startTime = times[index]
            val endTime = times[next]
            // pairCount is half the value count, rounded up. A four-value array gives two segments
            // per interval, reading indices 0,1 and then 2,3 of both arrays.
            val pairCount = (from.size / 2) + (from.size % 2)
            val segmentMode = mode
            segments[index] = Array(pairCount) { pair ->
                val x = pair * 2
                val y = x + 1
                ArcSegment(segmentMode, startTime, endTime, from[x], from[y], to[x], to[y])
            }
            index = next
        }
        segments
    })

    /**
     * Builds seven controllers in a fixed order. The single network tracker backs the last four of
     * them, and checkConstraints later walks this list.
     */
    constructor(trackers: TrackerSet) : this(run {
        val network = trackers.networkTracker as ConstraintTracker
        listOf(
            TrackerController(trackers.chargingTracker as ConstraintTracker, 0),
            TrackerController(trackers.batteryTracker as BatteryLevelTracker),
            TrackerController(trackers.storageTracker as ConstraintTracker, 4),
            TrackerController(network, 2),
            TrackerController(network, 3),
            NetworkTypeController(network),
            NetworkCapabilityController(network),
        )
    })

    constructor() : this(null)

    // SearchFragment reads the bound no-records layout as .root
    val root: View
        get() = wrapped as View

    /**
     * Returns true only when no controller both has a constraint for the work spec and reports it
     * constrained from its tracker's current state, so an empty controller list returns true. The
     * blocking controllers are collected only so the debug log can name them.
     */
    fun checkConstraints(workSpec: WorkSpecRecord): Boolean {
        val list = ArrayList<Any?>()
        for (entry in wrapped as Iterable<*>) {
            val controller = entry as ConstraintController
            // hasConstraint is checked first, so the tracker state is read only for controllers
            // that apply to this spec.
            if (controller.hasConstraint(workSpec) && controller.isConstrained(controller.tracker.readState())) {
                list.add(entry)
            }
        }
        if (!list.isEmpty()) {
            Logger.get().debug(
                ConstraintLog.TAG,
                "Work " + workSpec.id + " constrained by " + list.joinToString(transform = ControllerLabels.simpleName),
            )
        }
        return list.isEmpty()
    }

    /**
     * Converts the wrapped Trace into a TraceMetric with its counters, attributes and sessions. It
     * calls itself on a new holder for each subtrace, so nested traces become nested metrics.
     */
    fun buildTraceMetric(): TraceMetric {
        val builder = TraceMetric.newBuilder()
        val trace = wrapped as Trace
        builder.r(trace.d)
        builder.p(trace.k.a)
        builder.q(trace.k.c(trace.l))

        // Each counter adds its current count under its name.
        for (counter in trace.e.values as Collection<TraceCounter>) {
            builder.n(counter.count.get(), counter.name)
        }
        // Each element of this list is cast to Trace and converted on its own, so the depth of the
        // result follows the depth of the trace tree.
        val subtraces = trace.h
        if (!subtraces.isEmpty()) {
            val size = subtraces.size
            for (i in 0 until size) {
                val subtrace = subtraces[i] as Trace
                builder.j(WrappedHolder(subtrace).buildTraceMetric())
            }
        }
        builder.m(trace.getAttributes())
        // The session list is copied while holding a lock on the list object, and null entries are
        // skipped. The proto conversion then works on a fixed, unmodifiable copy.
        val sessionLock = trace.g
        val sessionList: List<SessionInfo> = synchronized(sessionLock) {
            val list = ArrayList<SessionInfo>()
            for (session in sessionLock as List<SessionInfo?>) {
                if (session != null) {
                    list.add(session)
                }
            }
            Collections.unmodifiableList(list)
        }
        val sessions = SessionInfo.toProtoSessions(sessionList)
        // toProtoSessions can return null, and then no sessions are added.
        if (sessions != null) {
            builder.g(Arrays.asList(*sessions))
        }
        return builder.build() as TraceMetric
    }

    /**
     * Feeds the key bytes into the digest, then the eight big-endian bytes of the long. The 8-byte
     * buffer made by kind 19 is reused on every call.
     */
    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {
        val longValue = value as Long
        digest.update(keyBytes)
        // Both the lock and the reset to position 0 are needed. putLong moves the position to 8,
        // so without the reset the second call would overflow the buffer. Without the lock, two
        // threads could overwrite each other's bytes before array() is read.
        synchronized(wrapped as ByteBuffer) {
            ((wrapped as ByteBuffer) as Buffer).position(0)
            digest.update((wrapped as ByteBuffer).putLong(longValue).array())
        }
    }

    /**
     * In tool mode a click opens the tool activity chosen by toolType, passes the file path, runs
     * ToolLaunchTask in the fragment's lifecycle scope and returns. Otherwise it logs the click,
     * clears the item's new flag through the view model and, if an activity is attached, opens the
     * file behind an interstitial.
     */
    override fun onFileClicked(item: FileItem) {
        val allFilesFragment = wrapped as AllFilesFragment
        val isToolMode = allFilesFragment.isToolMode
        val filePath = item.path
        if (isToolMode) {
            // Any tool type other than the three listed goes to ESignActivity.
            val destinationClass = when (allFilesFragment.toolType) {
                ToolType.COMPRESS_PDF -> CompressPDFActivity::class.java
                ToolType.SPLIT_PDF -> SplitPDFActivity::class.java
                ToolType.IMAGE_TO_PDF -> ActivityImageToPDF::class.java
                else -> ESignActivity::class.java
            }
            val intent = Intent(allFilesFragment.context, destinationClass).apply {
                putExtra("file_path", filePath)
            }
            allFilesFragment.startActivity(intent)
            allFilesFragment.lifecycleScope.launch { ToolLaunchTask(allFilesFragment).run() }
            return
        }
        Analytics.logEvent("event_app_home_screen_file_clicked", mapOf("type" to item.type))
        // The view model gets a copy with isNew false, and the item passed in is left as it was.
        allFilesFragment.viewModel.updateFile(item.copy(isNew = false))
        val activity = allFilesFragment.activity
        if (activity != null) {
            // isSampleFile is always false on this path, so the analytics map records the string
            // "false".
            val isSampleFile = false
            Analytics.logEvent(
                "event_app_file_clicked_from_inside_app",
                mapOf("isSampleFile" to isSampleFile.toString()),
            )
            // OpenFileAction gets the same path and flag, and the interstitial helper receives it
            // under the event name.
            AdHelper.showInterstitial("event_app_file_clicked", OpenFileAction(activity, filePath, isSampleFile))
        }
    }

    /**
     * Stores a copy with the favourite flag flipped. The item passed in keeps its old flag.
     */
    override fun onFavoriteToggled(item: FileItem) {
        val allFilesFragment = wrapped as AllFilesFragment
        allFilesFragment.viewModel.updateFile(item.copy(isFavorite = !item.isFavorite))
    }

    /**
     * Reads the first value of the wrapped store's data through SettingsFlow. The continuation
     * goes to FlowFunctions.first, and its return value is passed straight back.
     */
    override fun load(continuation: ContinuationHandle): Any? {
        val store = wrapped as SettingsStore
        return FlowFunctions.first(SettingsFlow(store.data, 0), continuation)
    }

    /**
     * Copies the whole input stream into the file through a 64 KiB buffer borrowed from the
     * wrapped pool. It returns true only after the output closes without an IOException. On
     * failure it logs at debug level and returns false. The input stream is not closed here.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val arrayPool = wrapped as BytePool
        val buffer = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                // A read of -1 means end of stream, and a read of 0 bytes writes nothing and loops
                // again.
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // This second close covers the failure path, where the close in the try block was
            // never reached. The buffer goes back to the pool in every case.
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                    // Ignored, the stream is being discarded
                }
            }
            arrayPool.put(buffer)
        }
        return success
    }

    /**
     * Returns the service held by the wrapped module after ProvidesCheck has checked it.
     */
    override fun get(): Any {
        val provided = (wrapped as ModuleHolder).provided as ProvidedService
        ProvidesCheck.checkProvided(provided)
        return provided
    }

    /**
     * Parses MP4 WebVTT samples. data from offset to offset + length is a run of boxes, each an
     * eight-byte header of size and type followed by its body. Only cue boxes become Cue objects,
     * and every other box is skipped by its size. All cues of the sample go out together in one
     * TimedCues.
     */
    override fun parse(
        data: ByteArray,
        offset: Int,
        length: Int,
        options: ParseOptions,
        output: ResultConsumer,
    ) {
        val reader = wrapped as ByteReader
        // The reader's limit is offset + length, so bytesLeft counts only this sample and not the
        // rest of the array.
        reader.reset(offset + length, data)
        reader.setPosition(offset)
        val list = ArrayList<Any>()
        while (reader.bytesLeft() > 0) {
            // A header needs eight bytes, the size and then the type. Fewer bytes left means a
            // cut-off sample, and checkArgument rejects it.
            Checks.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", reader.bytesLeft() >= 8)
            val boxSize = reader.readInt()
            // 'vttc' box
            if (reader.readInt() == 1987343459) {
                // boxSize includes the header, so the body holds boxSize - 8 bytes of child boxes.
                var remaining = boxSize - 8
                var sequence: CharSequence? = null
                var cueBuilder: CueBuilder? = null
                while (remaining > 0) {
                    Checks.checkArgument("Incomplete vtt cue box header found.", remaining >= 8)
                    val payloadSize = reader.readInt()
                    val payloadType = reader.readInt()
                    remaining -= 8
                    // Child sizes also include their eight-byte header, so a child of size 8 has
                    // an empty payload.
                    val payloadLength = payloadSize - 8
                    // The payload is decoded as UTF-8 directly from the reader's backing array at
                    // the current position and then skipped, which keeps the reader lined up with
                    // the next child box.
                    val payload = String(reader.data, reader.position, payloadLength, StandardCharsets.UTF_8)
                    reader.skipBytes(payloadLength)
                    remaining -= payloadLength
                    // 'sttg' holds the cue settings, 'payl' the cue text
                    if (payloadType == 1937011815) {
                        val infoBuilder = CueInfoBuilder()
                        CueTextParser.parseSettings(payload, infoBuilder)
                        cueBuilder = infoBuilder.toCueBuilder()
                    } else if (payloadType == 1885436268) {
                        sequence = CueTextParser.parseText(
                            null,
                            payload.trim { it <= ' ' },
                            Collections.EMPTY_LIST,
                        )
                    }
                }
                // A cue box with no text payload still produces a cue, with empty text.
                if (sequence == null) {
                    sequence = ""
                }
                val cue: Cue
                // Settings from a settings payload are kept and given the text. Without one, the
                // cue is built from a fresh CueInfoBuilder holding only the text.
                if (cueBuilder != null) {
                    cueBuilder.text = sequence
                    cue = cueBuilder.build()
                } else {
                    val infoBuilder = CueInfoBuilder()
                    infoBuilder.text = sequence
                    cue = infoBuilder.toCueBuilder().build()
                }
                list.add(cue)
            } else {
                // Unknown top-level boxes are skipped whole, and their children are not read.
                reader.skipBytes(boxSize - 8)
            }
        }
        output.accept(
            TimedCues(-9223372036854775807L, -9223372036854775807L, list),
        )
    }

    /**
     * Writes a one-byte type code to the parcel: 0 for the zero type, 1 or 2 for the two other
     * recognised types. The float value follows only when the type is not zero, so a zero-type
     * value takes a single byte.
     */
    fun writeOptionalLong(packed: Long) {
        val type = UnitValues.typeOf(packed)
        val isZeroType = UnitTypes.isSame(type, 0L)
        var code = 0
        if (!isZeroType) {
            if (UnitTypes.isSame(type, 4294967296L)) {
                code = 1
            } else if (UnitTypes.isSame(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte2(code.toByte())
        if (!UnitTypes.isSame(UnitValues.typeOf(packed), 0L)) {
            writeFloat2(UnitValues.valueOf(packed))
        }
    }

    fun writeByte2(value: Byte) {
        (wrapped as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (wrapped as Parcel).writeFloat(value)
    }

    /**
     * Fails the wrapped pending response with the error, so whoever waits on it receives the
     * exception.
     */
    override fun onFailure(call: HttpCall, e: Throwable) {
        (wrapped as PendingResponse).completeExceptionally(e)
    }

    /**
     * Completes the wrapped pending response with the HTTP response, so whoever waits on it
     * receives the response.
     */
    override fun onResponse(
        call: HttpCall,
        response: HttpResponse,
    ) {
        (wrapped as PendingResponse).complete(response)
    }

    /**
     * Looks for a finished cache file for the URL. It tries the JSON name, then ZIP, then GZIP,
     * and returns the first that exists, or null. The names are built with temporary false, so a
     * file just written by saveToCache, whose name carries .temp, is not found under that name.
     */
    fun findCachedFile(url: String): File? {
        var file = File(getNetworkCacheDir(), buildCacheFileName(url, CacheFileType.JSON, false))
        if (file.exists()) {
            return file
        }
        file = File(getNetworkCacheDir(), buildCacheFileName(url, CacheFileType.ZIP, false))
        if (file.exists()) {
            return file
        }
        file = File(getNetworkCacheDir(), buildCacheFileName(url, CacheFileType.GZIP, false))
        return if (file.exists()) {
            file
        } else {
            null
        }
    }

    /**
     * Casts the current flow value to LoadState. The flow comes from the kind constructor's
     * default, so it starts at DefaultStates.initial.
     */
    fun getCurrentState(): LoadState {
        return (wrapped as MutableValueFlow).getValue() as LoadState
    }

    /**
     * If the emoji loader's load state is 1, the result is a fixed true. Otherwise the method
     * returns a state holding false and registers a LoadStateCallback that holds that state and
     * this holder.
     */
    fun getCurrentStateFlow(): ObservedState {
        val loader = EmojiLoader.instance()
        if (loader.loadState() == 1) {
            return FixedState(true)
        }
        val state = StateFactory.stateOf(java.lang.Boolean.FALSE)
        loader.registerCallback(LoadStateCallback(state, this))
        return state
    }

    /**
     * Returns true only for 0 <= index < table.size. Negative indexes return false before the
     * table is read.
     */
    fun isValidIndex(index: Int): Boolean {
        if (index >= 0) {
            val table = wrapped as EntryTable
            if (index < table.size) {
                val value = table.entryAt(index).value as CellValue?
                return true
            }
        }
        return false
    }

    /**
     * Sends the purchase with a user id. The id is the signed-in Firebase user's uid, or else one
     * loaded by UserUidLoader, or an empty string when the fragment has no context. The restore
     * request then runs in a new IO coroutine and reports back through ProfileResultHandler.
     */
    fun sendPurchaseDetails(purchase: String) {
        Log.d("ProfileFragment", "profile- ".plus(purchase))
        val user = FirebaseAuth.getInstance().currentUser
        val fragment = wrapped as ProfileFragment
        var identifier: String? = if (user == null) null else user.uid
        if (identifier == null) {
            val context = fragment.context
            identifier = if (context != null) {
                // runBlocking holds the calling thread until the loader returns.
                runBlocking { UserUidLoader(context).load() }
            } else {
                ""
            }
        }

        val details = PurchaseRestore(identifier, purchase)
        Log.d("ProfileFragment", "purchaseDetails- $details")
        val resultHandler = ProfileResultHandler(fragment, 1)
        // The new scope is not tied to the fragment's lifecycle, so the request keeps running
        // after the call returns.
        CoroutineScope(Dispatchers.IO).launch { ItemLoadCoroutine(details, resultHandler).run() }
    }

    /**
     * Returns the cache directory under the app cache dir and creates it when needed. A plain file
     * at that path is deleted first so the directory can take its place.
     */
    fun getNetworkCacheDir(): File {
        val provider = wrapped as CacheDirProvider
        val file = File(provider.context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Turns a batch of pointer inputs into PointerChange values keyed by pointer id, pairing each
     * with that pointer's previous uptime, position and down flag. The wrapped LongMap keeps those
     * previous values between calls: pressed pointers are stored and released ones removed.
     */
    fun computeLayout(
        batch: PointerBatch,
        converter: PositionConverter,
    ): PointerEventResult {
        val pointers = batch.pointers as ArrayList<*>
        val size = pointers.size

        // LongMap.put takes the value first and the key second, both here and for the previous map
        // below.
        val changes = LongMap(size)
        val count = pointers.size
        val previous = wrapped as LongMap
        for (index in 0..<count) {
            val data = pointers[index] as PointerEventData
            val snapshot = previous.get(data.id) as PointerSnapshot?
            val previousUptime: Long
            val previousDown: Boolean
            val previousPosition: Long
            // A pointer without a snapshot is new. Its previous values equal the current ones and
            // previousDown is false, so a first press shows as a change from up to down.
            if (snapshot == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                // The snapshot stores the screen position and converts it through the converter on
                // each call, so the previous position is given in the current local coordinates.
                previousPosition = converter.screenToLocal(snapshot.screenPosition)
                previousUptime = snapshot.uptime
                previousDown = snapshot.down
            }
            val historical = data.historical
            val scrollDelta = data.scrollDelta
            val originalPosition = data.originalPosition
            val id = data.id
            val uptime = data.uptime
            val position = data.position
            val down = data.down
            val pressure = data.pressure
            val type = data.type
            changes.put(
                PointerChange(
                    id,
                    uptime,
                    position,
                    down,
                    pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    type,
                    historical,
                    scrollDelta,
                    originalPosition,
                ),
                id,
            )
            val pointerId = data.id
            val isDown = data.down
            // Example: pointer 5 pressed gives previousDown false and stores a snapshot. Its later
            // release reports previousDown true with the stored uptime, then removes the entry, so
            // the next press starts fresh.
            if (isDown) {
                val currentUptime = data.uptime
                val screenPosition = data.screenPosition
                previous.put(PointerSnapshot(currentUptime, screenPosition, isDown), pointerId)
            } else {
                previous.remove(pointerId)
            }
        }
        // The result carries the new changes together with the original batch.
        return PointerEventResult(changes, batch)
    }

    /**
     * Replaces the state with newState unless the current state has to be kept, and retries with
     * compareAndSet while other threads change the flow. Idle or initial states are always
     * replaced. A progress state is replaced only by a state of higher priority. A finished state
     * is never replaced, and any other state type throws.
     */
    fun updateState(newState: LoadState) {
        var flow: MutableValueFlow
        var current: Any?
        var next: LoadState
        do {
            flow = wrapped as MutableValueFlow
            current = flow.getValue()
            next = current as LoadState
            if (!(next is IdleState || next == DefaultStates.initial)) {
                if (next !is ProgressState) {
                    if (next !is FinishedState) {
                        throw NoWhenBranchMatchedException()
                    }
                    // continue inside a do-while jumps to the condition, so compareAndSet(current,
                    // current) runs. Unless the value changed in the meantime, this ends the loop
                    // and leaves the state as it was.
                    continue
                }
                // Example: with progress at priority 2, a newState of priority 2 keeps the old
                // state, and one of priority 3 replaces it.
                if (newState.priority <= next.priority) {
                    continue
                }
            }
            next = newState
        } while (!flow.compareAndSet(current, next))
    }

    /**
     * Streams the input into a file under the cache dir whose name is built with temporary true,
     * so findCachedFile does not see it under that name. use closes both streams even when reading
     * or writing throws, and the IOException reaches the caller.
     */
    @Throws(IOException::class)
    fun saveToCache(
        url: String,
        stream: InputStream,
        fileType: CacheFileType,
    ): File {
        val fileName = buildCacheFileName(url, fileType, true)
        val file = File(getNetworkCacheDir(), fileName)
        stream.use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
            }
        }
        return file
    }

    /**
     * The settings made by kind 13 go to a FactoryLoader, and the registry is not used.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return FactoryLoader(wrapped as LoaderSettings, 1)
    }

    companion object {
        /**
         * Binds a view that must be a LinearLayout with noFilesIcon and txtNoRecordMsg children.
         * The first missing child is named in the thrown NullPointerException. On success the
         * layout is wrapped, and root returns it.
         */
        @JvmStatic
        fun bind(view: View): WrappedHolder {
            var missingId = R.id.noFilesIcon
            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.noFilesIcon)
            if (imageView != null) {
                val layout = view as LinearLayout
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.txtNoRecordMsg)
                if (textView != null) {
                    return WrappedHolder(layout)
                }
                missingId = R.id.txtNoRecordMsg
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        @JvmStatic
        fun buildCacheFileName(
            url: String,
            fileType: CacheFileType,
            temporary: Boolean,
        ): String {
            var extension = fileType.extension
            if (temporary) {
                extension = ".temp".plus(extension)
            }
            var name = url.replace(Regex("\\W+"), "")
            // A name longer than this limit is replaced by its MD5 hex digest. If MD5 is
            // unavailable, it is cut to the limit instead.
            val maxLength = 242 - extension.length
            if (name.length > maxLength) {
                try {
                    val digest = MessageDigest.getInstance("MD5")
                    val bytes = digest.digest(name.toByteArray())
                    val sb = java.lang.StringBuilder()

                    var i = 0
                    while (i < bytes.size) {
                        // %02x on a Byte prints the two hex digits of its unsigned value, so MD5's
                        // 16 bytes give a 32-character name.
                        sb.append(String.format("%02x", bytes[i]))
                        i++
                    }
                    name = sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    name = name.substring(0, maxLength)
                }
            }
            return "lottie_cache_" + name + extension
        }

        @JvmStatic
        fun parsePathData(holder: WrappedHolder, pathData: String): ArrayList<Any> {
            val list = ArrayList<Any>()
            var length = pathData.length

            // Skip leading and trailing whitespace
            var index = 0
            // Characters with code 32 or less, spaces and control characters, count as whitespace
            // here and in the argument loop.
            while (index < length && pathData[index].code <= 32) {
                index++
            }
            while (length > index && pathData[length - 1].code <= 32) {
                length--
            }

            // The NaN bits mean that no number was parsed, so a single Long can carry both the
            // stop position and the failure.
            val nanBits = Float.NaN.toRawBits().toLong() and 0xffffffffL
            var argCount = 0
            while (index < length) {
                var pos = index
                var command = '\u0000'
                // Advance to the next command letter; 'e' belongs to an exponent
                while (true) {
                    pos = index + 1
                    command = pathData[index]
                    val lower = command.code or 0x20
                    // ORing in bit 0x20 turns upper case into lower case. The product of the
                    // distances to 'a' and 'z' is zero or negative only for letters, and 'e' is
                    // excluded. Every other character, digits included, is skipped on the way to a
                    // command.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // If the text ends before a command letter, command is cleared and the outer
                    // loop ends at pos.
                    if (pos >= length) {
                        command = '\u0000'
                        break
                    }
                    index = pos
                }
                if (command == '\u0000') {
                    index = pos
                    continue
                }
                // Every command except z or Z reads arguments.
                if ((command.code or 0x20) != 122) {
                    argCount = 0
                    while (true) {
                        if (pos < length && pathData[pos].code <= 32) {
                            pos++
                            continue
                        }
                        val previousCount = argCount
                        // Parsed float packed as (end position << 32 | float bits); NaN marks no number
                        val packed: Long = run parse@{
                            // At the end of input, NaN tells the caller that no number followed.
                            if (pos == length) {
                                return@parse (pos.toLong() shl 32) or nanBits
                            }
                            var ch = pathData[pos]
                            val negative = ch == '-'
                            var start: Int
                            if (negative) {
                                start = pos + 1
                                if (start == length) {
                                    return@parse (start.toLong() shl 32) or nanBits
                                }
                                ch = pathData[start]
                                // Subtracting 48 and converting to Char makes characters below '0'
                                // wrap to large values, so one test against '\n' rejects
                                // everything outside 0 to 9. A minus sign must be followed by a
                                // digit or a dot.
                                if ((ch.code - 48).toChar() >= '\n' && ch != '.') {
                                    return@parse (start.toLong() shl 32) or nanBits
                                }
                            } else {
                                start = pos
                            }
                            val fullLength = pathData.length
                            var signBit = 0L
                            var intEnd = start
                            var mantissa = 0L
                            // Integer digits build up the mantissa, and digitCount ends as the
                            // number of integer digits.
                            while (intEnd != length) {
                                val digit = ch.code - 48
                                if (digit.toChar() >= '\n') {
                                    break
                                }
                                mantissa = mantissa * 10L + digit
                                intEnd++
                                ch = if (intEnd < fullLength) pathData[intEnd] else '\u0000'
                            }
                            var digitCount = intEnd - start
                            var fracEnd: Int
                            val fracStart: Int
                            var exponent: Int
                            if (intEnd != length && ch == '.') {
                                fracStart = intEnd + 1
                                fracEnd = fracStart
                                // Read four fraction digits at once while possible
                                while (length - fracEnd >= 4) {
                                    // The four characters are packed as 16-bit lanes of one Long.
                                    // The masked test fails unless all four are digits; otherwise
                                    // the multiply and shift fold them into a value from 0 to
                                    // 9999. On failure the loop stops and the single-digit loop
                                    // below takes over.
                                    val chunk = pathData[fracEnd].code.toLong() or
                                        (pathData[fracEnd + 1].code.toLong() shl 16) or
                                        (pathData[fracEnd + 2].code.toLong() shl 32) or
                                        (pathData[fracEnd + 3].code.toLong() shl 48)
                                    val offset = chunk - 13511005043687472L
                                    val fourDigits = if ((((chunk + 19703549022044230L) or offset) and
                                            0x7f007f007f007fL.inv()) != 0L
                                    ) {
                                        -1
                                    } else {
                                        ((offset * 281475406208040961L) ushr 48).toInt()
                                    }
                                    if (fourDigits < 0) {
                                        break
                                    }
                                    mantissa = mantissa * 10000L + fourDigits
                                    fracEnd += 4
                                }
                                var next = if (fracEnd < fullLength) pathData[fracEnd] else '\u0000'
                                while (fracEnd != length) {
                                    val digit = next.code - 48
                                    if (digit.toChar() >= '\n') {
                                        break
                                    }
                                    mantissa = mantissa * 10L + digit
                                    fracEnd++
                                    next = if (fracEnd < fullLength) pathData[fracEnd] else '\u0000'
                                }
                                // exponent becomes minus the number of fraction digits, and
                                // digitCount gains those digits: 3.25 gives mantissa 325, exponent
                                // -2 and digitCount 3.
                                exponent = fracStart - fracEnd
                                digitCount -= exponent
                                ch = next
                            } else {
                                fracStart = intEnd
                                fracEnd = fracStart
                                exponent = 0
                            }
                            // Text with no digits at all, such as "." or "-.", is not a number,
                            // and the position after it is returned with NaN.
                            if (digitCount == 0) {
                                return@parse (fracEnd.toLong() shl 32) or nanBits
                            }
                            var end: Int
                            var expValue: Int
                            // An exponent marker e or E may carry a sign, and its digits are added
                            // to the decimal exponent, so 1.5e3 gives mantissa 15 and exponent 2.
                            if ((ch.code or 0x20) == 101) {
                                end = fracEnd + 1
                                val sign = if (end < fullLength) pathData[end] else '\u0000'
                                val expNegative = sign == '-'
                                if (expNegative || sign == '+') {
                                    end = fracEnd + 2
                                }
                                var expChar = pathData[end].code
                                expValue = 0
                                while (end != length) {
                                    expChar -= 48
                                    if (expChar.toChar() >= '\n') {
                                        break
                                    }
                                    // Once the exponent value reaches 1024, further digits are
                                    // still consumed but no longer added, which keeps the Int from
                                    // overflowing. Such exponents fall into the parseFloat branch
                                    // anyway.
                                    if (expValue < 1024) {
                                        expValue = expValue * 10 + expChar
                                    }
                                    end++
                                    expChar = if (end < fullLength) pathData[end].code else 0
                                }
                                if (expNegative) {
                                    expValue = -expValue
                                }
                                exponent += expValue
                            } else {
                                end = fracEnd
                                expValue = 0
                            }
                            val truncated: Boolean
                            // More than 19 digits may not fit in the Long mantissa. Leading zeros
                            // are discounted first, and if there are still too many digits the
                            // mantissa is rebuilt and marked as truncated.
                            if (digitCount > 19) {
                                // Leading zeros do not count as significant digits
                                var lead = pathData[start]
                                var scan = start
                                while (end != length && (lead == '0' || lead == '.')) {
                                    if (lead == '0') {
                                        digitCount--
                                    }
                                    scan++
                                    lead = if (scan < fullLength) pathData[scan] else '\u0000'
                                }
                                if (digitCount > 19) {
                                    // Rebuild the mantissa from the first significant digits only
                                    var digitChar = pathData[start]
                                    mantissa = 0L
                                    // Digits are taken until the mantissa reaches 10^18, integer
                                    // part first and then fraction. The exponent is set so the
                                    // kept digits keep their place value.
                                    while (start != intEnd && mantissa.toULong() < 1000000000000000000UL) {
                                        mantissa = mantissa * 10L + (digitChar.code - 48)
                                        start++
                                        digitChar = if (start < fullLength) pathData[start] else '\u0000'
                                    }
                                    if (mantissa.toULong() >= 1000000000000000000UL) {
                                        exponent = expValue + (intEnd - start)
                                    } else {
                                        var fracChar = pathData[fracStart]
                                        var fracScan = fracStart
                                        while (fracScan != fracEnd &&
                                            mantissa.toULong() < 1000000000000000000UL
                                        ) {
                                            mantissa = mantissa * 10L + (fracChar.code - 48)
                                            fracScan++
                                            fracChar = if (fracScan < fullLength) pathData[fracScan] else '\u0000'
                                        }
                                        exponent = expValue + (fracStart - fracScan)
                                    }
                                    truncated = true
                                } else {
                                    truncated = false
                                }
                            } else {
                                truncated = false
                            }
                            val positionBits: Long
                            val valueBits: Int
                            // Example: 3.25 takes this path as 325 / powers[2], and -0.5 is 5 /
                            // powers[1] negated.
                            if (-10 <= exponent && exponent < 11 && !truncated &&
                                mantissa.toULong() <= 16777216UL
                            ) {
                                // Mantissa and power of ten are both exact as floats
                                val floatMantissa = mantissa.toFloat()
                                val powers = ParseTables.powersOfTen
                                var result = if (exponent < 0) {
                                    floatMantissa / powers[-exponent]
                                } else {
                                    floatMantissa * powers[exponent]
                                }
                                if (negative) {
                                    result = -result
                                }
                                positionBits = end.toLong() shl 32
                                valueBits = result.toRawBits()
                            } else if (mantissa == 0L) {
                                positionBits = end.toLong() shl 32
                                valueBits = (if (negative) -0.0f else 0.0f).toRawBits()
                            } else if (-126 <= exponent && exponent < 128) {
                                // 64x64 bit product with the precomputed power of ten
                                val power = ParseTables.powerMantissas[exponent + 325]
                                val leadingZeros = mantissa.countLeadingZeroBits()
                                val normalized = mantissa shl leadingZeros
                                val lowMantissa = normalized and 0xffffffffL
                                val highMantissa = normalized ushr 32
                                val lowPower = power and 0xffffffffL
                                val highPower = power ushr 32
                                val cross = highPower * lowMantissa
                                val product = highMantissa * highPower +
                                    ((highMantissa * lowPower + ((lowMantissa * lowPower) ushr 32) +
                                        (cross and 0xffffffffL)) ushr 32) +
                                    (cross ushr 32)
                                // The high 64 bits of the product are shifted according to their
                                // top bit and rounded down to the double's mantissa width. If the
                                // low nine bits are all ones or show an exact halfway pattern, the
                                // estimate is uncertain and that case goes to Float.parseFloat
                                // instead.
                                val upperBit = (product ushr 63).toInt()
                                val shifted = product ushr (upperBit + 9)
                                var shift = leadingZeros + (upperBit xor 1)
                                val lowBits = product and 0x1ffL
                                if (lowBits != 511L && (lowBits != 0L || (shifted and 3L) != 1L)) {
                                    var rounded = (shifted + 1L) ushr 1
                                    // A rounding carry into a new top bit lowers shift by one and
                                    // resets the mantissa to its smallest normalised value.
                                    if (rounded >= 9007199254740992L) {
                                        shift--
                                        rounded = 4503599627370496L
                                    }
                                    val fraction = rounded and 0x10000000000000L.inv()
                                    // The double is assembled from the biased exponent and the
                                    // fraction, then narrowed to float. Exponents outside the
                                    // normal double range fall back to parseFloat.
                                    val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - shift
                                    if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                        val bits = (biasedExponent shl 52) or fraction
                                        if (negative) {
                                            signBit = Long.MIN_VALUE
                                        }
                                        val result = java.lang.Double.longBitsToDouble(bits or signBit).toFloat()
                                        positionBits = end.toLong() shl 32
                                        valueBits = result.toRawBits()
                                    } else {
                                        // The fallback parses the exact text from pos, which
                                        // includes any minus sign, so the value comes from Java's
                                        // own float parsing.
                                        val text = pathData.substring(pos, end)
                                        val parsed = java.lang.Float.parseFloat(text)
                                        positionBits = end.toLong() shl 32
                                        valueBits = parsed.toRawBits()
                                    }
                                } else {
                                    val text = pathData.substring(pos, end)
                                    val parsed = java.lang.Float.parseFloat(text)
                                    positionBits = end.toLong() shl 32
                                    valueBits = parsed.toRawBits()
                                }
                            } else {
                                val text = pathData.substring(pos, end)
                                val parsed = java.lang.Float.parseFloat(text)
                                positionBits = end.toLong() shl 32
                                valueBits = parsed.toRawBits()
                            }
                            // The end position goes into the high 32 bits and the float bits into
                            // the low 32.
                            positionBits or (valueBits.toLong() and 0xffffffffL)
                        }
                        pos = (packed ushr 32).toInt()
                        val value = Float.fromBits((packed and 0xffffffffL).toInt())
                        if (!value.isNaN()) {
                            val args = holder.wrapped as FloatArray
                            argCount = previousCount + 1
                            // The value is stored first, and the array is doubled once it is full
                            // so the next store fits. holder.wrapped takes the new array, so the
                            // when block below and later calls see it.
                            args[previousCount] = value
                            if (argCount >= args.size) {
                                val grown = FloatArray(argCount * 2)
                                holder.wrapped = grown
                                System.arraycopy(args, 0, grown, 0, args.size)
                            }
                        } else {
                            argCount = previousCount
                        }
                        // Any number of commas may follow a number. Whitespace before the next
                        // number is skipped at the top of the loop.
                        while (pos < length && pathData[pos] == ',') {
                            pos++
                        }
                        // Collection stops at the end of input or at the first text that is not a
                        // number, usually the next command letter, where index then points.
                        if (pos >= length || value.isNaN()) {
                            break
                        }
                    }
                }
                index = pos
                val args = holder.wrapped as FloatArray
                // Arguments are used in groups sized to the command, and a trailing incomplete
                // group is dropped, so L with 5 numbers gives two line nodes. Upper-case letters
                // build absolute nodes and lower-case ones relative nodes. Any other letter, such
                // as x, throws IllegalArgumentException and ends the whole parse.
                when (command) {
                    'A' -> for (i in 0..argCount - 7 step 7) {
                        // An arc's two flags are true for any nonzero value, so 0.5 counts as set.
                        list.add(
                            ArcToNode(
                                args[i], args[i + 1], args[i + 2],
                                args[i + 3].compareTo(0.0f) != 0,
                                args[i + 4].compareTo(0.0f) != 0,
                                args[i + 5], args[i + 6],
                            ),
                        )
                    }
                    'C' -> for (i in 0..argCount - 6 step 6) {
                        list.add(CurveToNode(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]))
                    }
                    'H' -> for (i in 0..argCount - 1) {
                        list.add(HorizontalToNode(args[i]))
                    }
                    'L' -> for (i in 0..argCount - 2 step 2) {
                        list.add(LineToNode(args[i], args[i + 1]))
                    }
                    'M' -> {
                        // Example: "M1,2 3 4" gives a move to 1,2 and then a line to 3,4. With
                        // fewer than two numbers, M adds nothing.
                        val last = argCount - 2
                        if (last >= 0) {
                            list.add(MoveToNode(args[0], args[1]))
                            // Further coordinate pairs are implicit line commands
                            for (i in 2..last step 2) {
                                list.add(LineToNode(args[i], args[i + 1]))
                            }
                        }
                    }
                    'Q' -> for (i in 0..argCount - 4 step 4) {
                        list.add(QuadToNode(args[i], args[i + 1], args[i + 2], args[i + 3]))
                    }
                    'S' -> for (i in 0..argCount - 4 step 4) {
                        list.add(ReflectiveCurveToNode(args[i], args[i + 1], args[i + 2], args[i + 3]))
                    }
                    'T' -> for (i in 0..argCount - 2 step 2) {
                        list.add(ReflectiveQuadToNode(args[i], args[i + 1]))
                    }
                    'V' -> for (i in 0..argCount - 1) {
                        list.add(VerticalToNode(args[i]))
                    }
                    'Z', 'z' -> list.add(CloseNode.INSTANCE)
                    'a' -> for (i in 0..argCount - 7 step 7) {
                        list.add(
                            RelativeArcToNode(
                                args[i], args[i + 1], args[i + 2],
                                args[i + 3].compareTo(0.0f) != 0,
                                args[i + 4].compareTo(0.0f) != 0,
                                args[i + 5], args[i + 6],
                            ),
                        )
                    }
                    'c' -> for (i in 0..argCount - 6 step 6) {
                        list.add(
                            RelativeCurveToNode(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]),
                        )
                    }
                    'h' -> for (i in 0..argCount - 1) {
                        list.add(RelativeHorizontalToNode(args[i]))
                    }
                    'l' -> for (i in 0..argCount - 2 step 2) {
                        list.add(RelativeLineToNode(args[i], args[i + 1]))
                    }
                    'm' -> {
                        // Example: "m1,2 3 4" gives a relative move by 1,2 and then a relative
                        // line by 3,4. With fewer than two numbers, m adds nothing.
                        val last = argCount - 2
                        if (last >= 0) {
                            list.add(RelativeMoveToNode(args[0], args[1]))
                            // Further coordinate pairs are implicit relative line commands
                            for (i in 2..last step 2) {
                                list.add(RelativeLineToNode(args[i], args[i + 1]))
                            }
                        }
                    }
                    'q' -> for (i in 0..argCount - 4 step 4) {
                        list.add(RelativeQuadToNode(args[i], args[i + 1], args[i + 2], args[i + 3]))
                    }
                    's' -> for (i in 0..argCount - 4 step 4) {
                        list.add(RelativeReflectiveCurveToNode(args[i], args[i + 1], args[i + 2], args[i + 3]))
                    }
                    't' -> for (i in 0..argCount - 2 step 2) {
                        list.add(RelativeReflectiveQuadToNode(args[i], args[i + 1]))
                    }
                    'v' -> for (i in 0..argCount - 1) {
                        list.add(RelativeVerticalToNode(args[i]))
                    }
                    else -> throw IllegalArgumentException("Unknown command for: $command")
                }
            }
            return list
        }
    }
}
