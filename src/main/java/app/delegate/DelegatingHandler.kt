/*
 * Adapts one held object, chosen by an integer kind, to many unrelated interfaces: track labels
 * built from Android string resources, a big-endian byte reader over a ByteBuffer, JCA lookups
 * bound to one security Provider, Retrofit callbacks and body conversion, WebView message
 * forwarding, animation specs, and small pool and preference helpers. Every constructor sets
 * delegate and kind. Each method casts delegate to the one type it needs, so calling a method on a
 * handler built for another kind fails with a ClassCastException. Only invoke, onFailure and
 * onResponse branch on kind at run time. The companion's Crashlytics request helpers need no
 * instance.
 */
package app.delegate

import ads_mobile_sdk.WebMessageCallback
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.webkit.WebView
import animation.AnimVector
import animation.ConverterTypes
import animation.FloatSpec
import animation.PlainFloatSpec
import animation.ThresholdFloatSpec
import animation.VectorizedSpec
import androidx.appcompat.view.menu.MenuBuilder as ActionMenu
import androidx.datastore.preferences.core.stringPreferencesKey
import app.documents.FilesData
import app.ui.FileActions
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.service.zai
import com.google.android.gms.common.internal.service.zap
import com.google.gson.Gson as JsonEngine
import com.google.gson.JsonIOException as JsonDocumentException
import com.google.gson.Strictness as ParseStrictness
import com.google.gson.TypeAdapter
import java.io.InputStream
import java.util.concurrent.CompletableFuture as CallFuture
import kotlin.coroutines.Continuation as PendingContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import appbar.ToolbarBar
import callbacks.IndexedCallable
import checks.NullChecks
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.brivenia.docreader.ui.bottomSheet.ThreeDotClickBS
import androidx.fragment.app.Fragment
import com.brivenia.docreader.ui.fragment.SearchFragment
import compat.ApiCompat
import compat.CompatFallback
import crypto.CryptoFactory
import crypto.SignatureHolder
import crypto.SignatureOperationException
import header.ByteReader
import header.EndOfDataException
import inject.InstanceProvider
import inject.ProvidedInstance
import inject.ValueSupplier
import logging.CrashLogger
import media.DecoderCryptoConfig
import media.MediaConstants
import media.MediaUtil
import media.MimeTypeUtil
import media.SessionError
import media.SessionEventDispatcher
import media.TrackFormat
import network.HeaderRequest
import network.StatusResponse
import okhttp3.ResponseBody
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONObject
import org.spongycastle.jce.provider.BouncyCastleProvider
import pool.PooledEntry
import reflect.BoundaryReflection
import sdk.SdkContext
import settings.SettingsRequestInfo
import shared.CompositeState
import store.ObjectMap
import text.SplitIterator
import text.SplitStrategy
import text.TextSplitter
import util.Utils
import webkit.PortWrapper
import webkit.WebMessageData
import java.lang.reflect.InvocationHandler
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.security.Signature
import java.security.SignatureException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.ArrayDeque
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory

/**
 * Multi-purpose adapter whose behaviour is selected by [kind].
 *
 * Each method casts [delegate] to the type it needs for the kind it serves.
 */
class DelegatingHandler(@JvmField var delegate: Any?, @JvmField val kind: Int) :
    WebMessageListenerBoundaryInterface,
    VectorizedSpec,
    SplitStrategy,
    InstanceProvider,
    CryptoFactory,
    ModelLoaderFactory<Uri, InputStream>,
    AssetUriLoader.AssetFetcherFactory<InputStream>,
    RemoteCall<Any, Any>,
    ByteReader,
    ValueSupplier,
    Callback<Any?>,
    Converter<ResponseBody, Any?>,
    ActionMenu.Callback,
    (FilesData, FileActions) -> Unit {

    /**
     * Holds the lazily shared BouncyCastle provider and two stateless helpers that shape a
     * Crashlytics settings request.
     */
    companion object {

        /**
         * Filled on first use by the kind-8 constructor when no "SC" provider is installed, then
         * reused by later kind-8 handlers. Volatile so a value written on one thread is seen on
         * others.
         */
        @JvmField
        @Volatile
        var bouncyCastleProvider: BouncyCastleProvider? = null

        /**
         * Writes request headers from the settings info. The client type, client version and
         * Accept headers are always set. The app id, device model, OS build, OS display version
         * and installation id are each added only when non-null, so a missing value drops its
         * header instead of sending an empty one.
         */
        @JvmStatic
        fun addCrashlyticsHeaders(
            request: HeaderRequest,
            settingsRequest: SettingsRequestInfo
        ) {
            val googleAppId = settingsRequest.googleAppId
            if (googleAppId != null) {
                request.header("X-CRASHLYTICS-GOOGLE-APP-ID", googleAppId)
            }

            request.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            request.header("X-CRASHLYTICS-API-CLIENT-VERSION", "20.0.4")
            request.header("Accept", "application/json")

            val deviceModel = settingsRequest.deviceModel
            if (deviceModel != null) {
                request.header("X-CRASHLYTICS-DEVICE-MODEL", deviceModel)
            }

            val osBuildVersion = settingsRequest.osBuildVersion
            if (osBuildVersion != null) {
                request.header("X-CRASHLYTICS-OS-BUILD-VERSION", osBuildVersion)
            }

            val osDisplayVersion = settingsRequest.osDisplayVersion
            if (osDisplayVersion != null) {
                request.header("X-CRASHLYTICS-OS-DISPLAY-VERSION", osDisplayVersion)
            }

            // The installation id is fetched through installIdProvider on every call rather than
            // cached here.
            val installationId = settingsRequest.installIdProvider.installIds().crashlyticsInstallId
            if (installationId != null) {
                request.header("X-CRASHLYTICS-INSTALLATION-ID", installationId)
            }
        }

        @JvmStatic
        fun buildAppInfoParams(settingsRequest: SettingsRequestInfo): HashMap<String, String> {
            // Returns a new map on each call. For source 3 the result holds "build_version",
            // "display_version", "source" = "3", and "instance" only when the instance id is
            // present.
            val resultParams = HashMap<String, String>()

            val buildVersion: String = settingsRequest.buildVersion
            resultParams["build_version"] = buildVersion

            val displayVersion: String = settingsRequest.displayVersion
            resultParams["display_version"] = displayVersion

            val source: String = Integer.toString(settingsRequest.source)
            resultParams["source"] = source

            val instance = settingsRequest.instanceId

            // TextUtils.isEmpty is true for both null and "", so either case leaves the "instance"
            // key out of the map.
            if (!TextUtils.isEmpty(instance)) {
                resultParams["instance"] = instance
            }

            return resultParams
        }
    }

    /** Kind 3: stores [value] in [preferences] under the key this handler holds. */
    @Suppress("UNCHECKED_CAST")
    fun save(preferences: androidx.datastore.preferences.core.MutablePreferences, value: String) {
        // The key is the "selectedLanguage" string key created by the kind-3 constructor. With any
        // other kind the unchecked cast fails at this line.
        preferences[delegate as androidx.datastore.preferences.core.Preferences.Key<String>] = value
    }

    /** Creates the delegate that the given [kind] works with. */
    constructor(kind: Int) : this(
        when (kind) {
            // Kind 2 starts with an empty map as its delegate.
            2 -> {
                val map = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
                map
            }
            // Kind 3 holds the preferences key that save writes through.
            3 -> stringPreferencesKey("selectedLanguage")
            8 -> {
                // Prefer an installed SpongyCastle provider, else a shared BouncyCastle instance
                if (Security.getProvider("SC") != null) Security.getProvider("SC")
                else (bouncyCastleProvider ?: BouncyCastleProvider().also { bouncyCastleProvider = it })
            }
            // Kind 9 chooses the compat object by platform level: API 28 and up gets ApiCompat,
            // older devices get CompatFallback.
            9 -> if (Build.VERSION.SDK_INT >= 28) ApiCompat(25) else CompatFallback(26)
            // Kind 13 carries no delegate, so any method that casts delegate fails for it.
            13 -> null
            // Kind 24 starts with an empty deque that recycle fills with cleared entries.
            24 -> {
                val hexChars = Utils.hexChars
                ArrayDeque<PooledEntry>(0)
            }
            // Kind 29 builds a CompositeState with two fresh maps and its own lock, so handlers of
            // this kind share no state with each other.
            29 -> {
                CompositeState().apply {
                    canvasDrawDelegate = ObjectMap()
                    buffer = ObjectMap()
                    canvasBufferLock = ReentrantLock()
                }
            }
            else -> SdkContext.getApplicationContext().getSharedPreferences(
                "com.facebook.AccessTokenManager.SharedPreferences",
                Context.MODE_PRIVATE
            )
        },
        kind
    )

    /**
     * Kind 21. The adapter becomes the delegate and is what convert reads the response body with.
     */
    constructor(
        gson: JsonEngine,
        adapter: TypeAdapter<Any?>
    ) : this(adapter, 21)

    /** Type-safe constructor for Resources delegation */
    constructor(resources: Resources) : this(resources, 17)

    /**
     * Kind 14, used by parseSettingsResponse, where the URL only appears in log messages. The
     * CompatFallback parameter only separates this signature from the others. A null url throws,
     * so callers never receive a handler without a URL.
     */
    constructor(
        url: String?,
        unused: CompatFallback
    ) : this(url, 14) {
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
    }

    /**
     * Kind 15, used by readUnsignedByte, readUnsignedShort, readBytes and skip. They all move the
     * position of this same buffer object.
     */
    constructor(
        buffer: ByteBuffer
    ) : this(buffer, 15) {
        // This sets the order on the caller's own buffer. The single-byte reads here ignore byte
        // order, and readUnsignedShort assembles big-endian values itself.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    /** Type-safe constructor for Float animation delegation */
    constructor(x: Float, y: Float, threshold: AnimVector?) : this(null, 4) {
        val mappings = ConverterTypes.mappings
        // A non-null threshold selects the threshold-aware spec. Otherwise a plain spec is built
        // from x and y alone.
        val animation: FloatSpec = if (threshold != null) {
            ThresholdFloatSpec(x, y, threshold)
        } else {
            PlainFloatSpec(x, y)
        }
        // Kind 4. The spec is wrapped in CompositeState so the four animation overrides can
        // forward to it, replacing the null delegate passed to the primary constructor.
        delegate = CompositeState(animation)
    }

    /**
     * Turns the track's language tag into a display name in the user's display locale, with the
     * first letter capitalised. For example, "fr" under an English display locale gives "French".
     * Role labels are appended after it. If both parts are empty, the method falls back to
     * track.label, then to "".
     */
    fun buildLanguageLabel(track: TrackFormat): String {
        val language = track.language
        var languageLabel: String
        // "und" is the tag for an undetermined language, so it is treated the same as no language.
        if (!TextUtils.isEmpty(language) && "und" != language) {
            val languageLocale = Locale.forLanguageTag(language)
            // Below API 24, Locale.Category is unavailable, so the plain default locale is used.
            val displayLocale = if (MediaUtil.SDK_INT >= 24) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            languageLabel = languageLocale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(languageLabel)) {
                try {
                    // Measuring the first code point rather than the first char keeps a surrogate
                    // pair whole when it is uppercased. The catch leaves the label unchanged if no
                    // code point exists.
                    val firstCodePointLength = languageLabel.offsetByCodePoints(0, 1)
                    languageLabel =
                        languageLabel.substring(0, firstCodePointLength).uppercase(displayLocale) +
                                languageLabel.substring(firstCodePointLength)
                } catch (ignored: IndexOutOfBoundsException) {
                }
            } else {
                languageLabel = ""
            }
        } else {
            languageLabel = ""
        }
        // Both parts go through joinNonEmpty, so an empty language name or empty role label adds
        // no separator.
        var label = joinNonEmpty(languageLabel, buildRoleLabel(track))
        if (TextUtils.isEmpty(label)) {
            val trackLabel = track.label
            label = if (!TextUtils.isEmpty(trackLabel)) trackLabel else ""
        }
        return label
    }

    /**
     * Builds a label from roleFlags bits, each mapped to a string resource and joined in a fixed
     * order: alternate, then supplementary, then commentary, then closed captions. For example,
     * flags 2 or 8 give the alternate label joined with the commentary label.
     */
    fun buildRoleLabel(track: TrackFormat): String {
        val resources = delegate as Resources
        var roleLabel = if ((track.roleFlags and 2) != 0) {
            resources.getString(R.string.exo_track_role_alternate)
        } else {
            ""
        }
        val roles = track.roleFlags
        if ((roles and 4) != 0) {
            roleLabel =
                joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_supplementary))
        }
        if ((roles and 8) != 0) {
            roleLabel =
                joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_commentary))
        }
        // Either bit of 0x440 adds the closed-captions label. This branch returns right away, but
        // it is the last check anyway.
        if ((roles and 0x440) != 0) {
            return joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_closed_captions))
        }
        return roleLabel
    }

    fun getCryptoConfig(): DecoderCryptoConfig? {
        return null
    }

    fun getDrmSession(): SessionError {
        return delegate as SessionError
    }

    fun getCommonPsshUuid(): UUID {
        return MediaConstants.DEFAULT_UUID
    }

    fun getCryptoType(): Int {
        return 1
    }

    /**
     * Picks a track type (2 treated as video, 1 as audio), builds the parts for that type and
     * joins the non-empty ones. For example, a 1920x1080 track with bitrate 2500000 gives the role
     * label, the resolution string and the bitrate string with 2.5. If every part is empty, the
     * result is an "unknown" string, with the language when one exists.
     */
    fun buildTrackName(track: TrackFormat): String {
        var trackType = MimeTypeUtil.getTrackType(track.sampleMimeType)
        val channelCount = track.channelCount
        val height = track.height
        val width = track.width
        // Without a known MIME type, infer the track type from codecs and format fields
        if (trackType == -1) {
            val codecs = track.codecs
            var videoMimeType: String? = null
            if (codecs != null) {
                for (codec in MediaUtil.splitCodecs(codecs)) {
                    val mimeType = MimeTypeUtil.getMediaMimeType(codec)
                    if (mimeType != null && MimeTypeUtil.isVideo(mimeType)) {
                        videoMimeType = mimeType
                        break
                    }
                }
            }
            // A video codec takes precedence. Audio codecs are scanned only when no codec maps to
            // a video MIME type.
            if (videoMimeType == null) {
                var audioMimeType: String? = null
                if (codecs != null) {
                    for (codec in MediaUtil.splitCodecs(codecs)) {
                        val mimeType = MimeTypeUtil.getMediaMimeType(codec)
                        if (mimeType != null && MimeTypeUtil.isAudio(mimeType)) {
                            audioMimeType = mimeType
                            break
                        }
                    }
                }
                // With no audio codec either, the format fields decide: a known width or height
                // means video, no channel count and no sample rate leaves the type unknown, and
                // anything else counts as audio.
                trackType = if (audioMimeType == null) {
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && track.sampleRate == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                trackType = 2
            }
        }
        val androidResources = delegate as Resources
        // The bitrate is in bits per second, and dividing by 1E06f gives the megabit value the
        // format string receives. A value of -1 means unknown and omits the part.
        val bitrate = track.bitrate
        val trackName: String =
            when (trackType) {
                // For video, the resolution part appears only when both width and height are
                // known.
                2 -> {
                    joinNonEmpty(
                        buildRoleLabel(track),
                        if (width != -1 && height != -1) {
                            androidResources.getString(
                                R.string.exo_track_resolution,
                                width,
                                height
                            )
                        } else {
                            ""
                        },
                        if (bitrate != -1) androidResources.getString(
                            R.string.exo_track_bitrate,
                            bitrate / 1E06f
                        ) else ""
                    )
                }
                // For audio, the parts are language and roles, then channel layout, then bitrate.
                1 -> {
                    joinNonEmpty(
                        buildLanguageLabel(track),
                        buildAudioChannelLabel(track),
                        if (bitrate != -1) androidResources.getString(
                            R.string.exo_track_bitrate,
                            bitrate / 1E06f
                        ) else ""
                    )
                }
                else -> {
                    // Unknown or other track types get only the language and role label.
                    buildLanguageLabel(track)
                }
            }
        if (trackName.length != 0) {
            return trackName
        }
        val language = track.language
        // A language made only of whitespace or control characters counts as absent, so the
        // generic unknown string is used instead.
        return if (language != null && language.trim { it <= ' ' }.isNotEmpty()) {
            androidResources.getString(R.string.exo_track_unknown_name, language)
        } else {
            androidResources.getString(R.string.exo_track_unknown)
        }
    }

    /**
     * Maps the channel count to a layout label. 1 gives mono and 2 gives stereo. 6 or 7 give 5.1
     * and 8 gives 7.1. Other positive counts, such as 3 or 10, get the generic surround label.
     * Counts below 1, including -1 for unknown, give "".
     */
    private fun buildAudioChannelLabel(track: TrackFormat): String {
        val resources = delegate as Resources
        val channelCount = track.channelCount
        if (channelCount == -1 || channelCount < 1) {
            return ""
        }
        return when (channelCount) {
            1 -> resources.getString(R.string.exo_track_mono)
            2 -> resources.getString(R.string.exo_track_stereo)
            6, 7 -> resources.getString(R.string.exo_track_surround_5_point_1)
            8 -> resources.getString(R.string.exo_track_surround_7_point_1)
            else -> resources.getString(R.string.exo_track_surround)
        }
    }

    /**
     * Only statuses 200 through 203 are parsed as JSON. A body that fails to parse logs two
     * warnings and returns null. Every other status also returns null, and it is logged through
     * Log.e only when the logger allows level 6.
     */
    fun parseSettingsResponse(response: StatusResponse): JSONObject? {
        val statusCode = response.code
        val message = "Settings response code was: $statusCode"
        val logger = CrashLogger.DEFAULT
        logger.debug(message)
        // The URL from the kind-14 constructor is used only in log text.
        val url = delegate as String
        if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
            val body = response.body
            return try {
                JSONObject(body)
            } catch (e: Exception) {
                logger.warning("Failed to parse settings JSON from $url", e)
                logger.warning("Settings response $body", null)
                null
            }
        }
        val failureMessage = "Settings request failed; (status: $statusCode) from $url"
        if (logger.canLog(6)) {
            Log.e("FirebaseCrashlytics", failureMessage, null)
            return null
        }
        return null
    }

    /**
     * Skips empty items and folds the rest pairwise through the exo_item_list format. ("",
     * "English", "Stereo") gives "English" first, then format(exo_item_list, "English", "Stereo").
     * With three non-empty items, the first two are combined, and that result is combined with the
     * third.
     */
    fun joinNonEmpty(vararg items: String): String {
        var itemsJoined = ""
        for (item in items) {
            if (item.length > 0) {
                if (TextUtils.isEmpty(itemsJoined)) {
                    itemsJoined = item
                } else {
                    itemsJoined =
                        (delegate as Resources).getString(
                            R.string.exo_item_list,
                            itemsJoined,
                            item
                        )
                }
            }
        }
        return itemsJoined
    }

    fun onSessionAcquired(eventDispatcher: SessionEventDispatcher?) {}

    /**
     * Clears the entry's key and value before offering it back, so the pool holds no references to
     * old data. Synchronized on this handler, so concurrent returns to the kind-24 deque are
     * serialized.
     */
    @Synchronized
    fun recycle(entry: PooledEntry) {
        entry.key = null
        entry.value = null
        @Suppress("UNCHECKED_CAST")
        (delegate as ArrayDeque<PooledEntry>).offer(entry)
    }

    fun isSupportedScheme(value: String?): Boolean {
        return false
    }

    /**
     * Checks the bytes against the Signature held by the SignatureHolder delegate. A
     * SignatureException is rethrown as SignatureOperationException with the original as its
     * cause.
     */
    fun verify(signatureBytes: ByteArray): Boolean {
        try {
            return (delegate as SignatureHolder).signature.verify(signatureBytes)
        } catch (e: SignatureException) {
            throw SignatureOperationException("exception obtaining signature: " + e.message, e)
        }
    }

    /**
     * Kind 4 and 29 animation calls all forward unchanged to the wrapped CompositeState.
     */
    override fun getDurationNanos(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): Long {
        return (delegate as CompositeState).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * Sends the held TelemetryData through the client's service and only then completes the task
     * with null. If zae throws, the task is left incomplete by this method.
     */
    override fun accept(client: Any, result: Any) {
        val serviceClient = client as zap
        @Suppress("UNCHECKED_CAST")
        val completionSource = result as TaskCompletionSource<Any?>
        val service = serviceClient.getService() as zai
        service.zae(delegate as TelemetryData)
        completionSource.setResult(null)
    }

    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * Passes this handler as the strategy, and the iterator starts its search at index 0 of the
     * sequence.
     */
    override fun findMatches(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
        return SplitIterator(this, splitter, sequence, 0)
    }

    /**
     * Returning false reports the item as not handled here.
     */
    override fun onMenuItemSelected(
        menu: ActionMenu,
        item: MenuItem
    ): Boolean {
        return false
    }

    /**
     * When the toolbar's overflow menu is showing, this mode change closes the panel. Otherwise
     * the panel is opened only if the window callback accepts the prepare step first.
     */
    override fun onMenuModeChange(menu: ActionMenu) {
        val actionBar = delegate as ToolbarBar
        val isOverflowMenuShowing =
            actionBar.decorToolbar.toolbar.isOverflowMenuShowing()
        val windowCallback = actionBar.windowCallback
        // 108 is the support action bar panel feature
        if (isOverflowMenuShowing) {
            windowCallback.onPanelClosed(108, menu)
            return
        }
        // The prepare call uses feature 0 with no view. Its result gates whether onMenuOpened is
        // called at all.
        if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu)
        }
    }

    /**
     * Reads two bytes high first: 0x12 then 0x34 gives 0x1234, which is 4660. If only one byte
     * remains, it is consumed before the second read throws EndOfDataException.
     */
    @Throws(EndOfDataException::class)
    override fun readUnsignedShort(): Int {
        return (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()
    }

    /**
     * Reads one value with the kind-21 adapter under legacy-strict parsing and rejects trailing
     * content. The finally block closes the body whether reading succeeds, fails or throws on
     * leftover data.
     */
    override fun convert(value: ResponseBody): Any? {
        val responseBody = value as ResponseBody
        val reader = responseBody.charStream()
        val jsonReader = JsonReader(reader)
        jsonReader.setStrictness(ParseStrictness.LEGACY_STRICT)
        val result: Any?
        try {
            result = (delegate as TypeAdapter<*>).read(jsonReader)
            // The whole body must be consumed by the adapter
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonDocumentException("JSON document was not fully consumed.")
            }
        } finally {
            responseBody.close()
        }
        return result
    }

    /**
     * Returns the canvasDrawDelegate of the held CompositeState after a null check, so a missing
     * instance fails here rather than later.
     */
    override fun get(): Any {
        val instance = (delegate as CompositeState).canvasDrawDelegate as ProvidedInstance
        NullChecks.requireNonNull(instance)
        return instance
    }

    /**
     * Tells the WebView support layer which listener features this object handles: listeners and
     * array-buffer payloads.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * This and the other JCA getters look the algorithm up only in the kind-8 Provider, not in the
     * platform's provider list. A name that provider lacks throws instead of falling back.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getCipher(transformation: String): Cipher {
        return Cipher.getInstance(
            transformation,
            delegate as Provider
        )
    }

    override fun getEndVelocity(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (delegate as CompositeState).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    /**
     * Kind 25 shows the sheet from the favourites or recents fragment; every other kind uses the
     * search fragment.
     */
    override fun invoke(file: FilesData, action: FileActions) {
        when (kind) {
            25 -> {
                ThreeDotClickBS(file).show(
                    (delegate as Fragment).parentFragmentManager,
                    ""
                )
            }
            else -> {
                ThreeDotClickBS(file).show(
                    (delegate as SearchFragment).parentFragmentManager,
                    ""
                )
            }
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getMac(
        transformation: String
    ): Mac {
        return Mac.getInstance(
            transformation,
            delegate as Provider
        )
    }

    /**
     * Masking with 0xFF turns the signed byte into 0..255, so a stored -1 reads as 255. An empty
     * buffer throws EndOfDataException instead of a buffer underflow.
     */
    @Throws(EndOfDataException::class)
    override fun readUnsignedByte(): Short {
        val byteBuffer = delegate as ByteBuffer
        if (byteBuffer.remaining() < 1) {
            throw EndOfDataException()
        }
        return (byteBuffer.get().toInt() and 0xFF).toShort()
    }

    /**
     * Opens asset paths as streams for AssetUriLoader. build passes this handler to the loader for
     * that purpose.
     */
    override fun buildFetcher(assetManager: AssetManager, path: String): DataFetcher<InputStream> {
        return StreamAssetPathFetcher(assetManager, path)
    }

    /**
     * Forwards to the wrapped CompositeState with the same play time and vectors.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (delegate as CompositeState).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Kind 18 fails its future with the throwable. Every other kind resumes the held continuation
     * with a failure result instead.
     */
    override fun onFailure(
        call: Call<Any?>,
        throwable: Throwable
    ) {
        when (kind) {
            18 -> {
                (delegate as CallFuture<*>).completeExceptionally(throwable)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (delegate as PendingContinuation<Any?>).resumeWith(Result.failure(throwable))
            }
        }
    }

    /**
     * Unwraps the message and its ports from the support-library boundary objects and picks a
     * string or array-buffer payload. It then hands the result, with a reply proxy, to the held
     * WebMessageCallback.
     */
    override fun onPostMessage(
        webView: WebView,
        messagePayload: InvocationHandler,
        uri: Uri,
        isMainFrame: Boolean,
        jsReplyProxyHandler: InvocationHandler
    ) {
        val message = BoundaryReflection.castToSuppLibClass(
            WebMessageBoundaryInterface::class.java,
            messagePayload
        ) as WebMessageBoundaryInterface
        val ports = message.getPorts()
        // One wrapper per port, in the same order, so each index matches the one the page sent.
        val messagePorts = arrayOfNulls<PortWrapper>(ports.size)
        for (i in ports.indices) {
            val portHandler = ports[i]
            val port = PortWrapper(5)
            port.boundary = BoundaryReflection.castToSuppLibClass(
                WebMessagePortBoundaryInterface::class.java,
                portHandler
            ) as WebMessagePortBoundaryInterface
            messagePorts[i] = port
        }
        val webMessage: WebMessageData?
        if (WebViewFeatures.ARRAY_BUFFER.isSupported()) {
            val payload = BoundaryReflection.castToSuppLibClass(
                WebMessagePayloadBoundaryInterface::class.java,
                message.getMessagePayload()
            ) as WebMessagePayloadBoundaryInterface
            val type = payload.getType()
            // 0 carries a string, 1 an array buffer
            webMessage = if (type != 0) {
                // A payload type other than 0 or 1 yields null, so the message is dropped and the
                // callback is not invoked.
                if (type != 1) {
                    null
                } else {
                    WebMessageData(payload.getAsArrayBuffer())
                }
            } else {
                WebMessageData(payload.getAsString())
            }
        } else {
            webMessage = WebMessageData(message.getData())
        }
        if (webMessage != null) {
            val replyProxyBoundary: IsomorphicObjectBoundaryInterface = BoundaryReflection.castToSuppLibClass(
                JsReplyProxyBoundaryInterface::class.java,
                jsReplyProxyHandler
            ) as JsReplyProxyBoundaryInterface
            // Asks the reply boundary for its peer object, passing a callable the boundary can use
            // to build one. The result is cast to ReplyProxy.
            val replyProxy = replyProxyBoundary.getOrCreatePeer(
                IndexedCallable(replyProxyBoundary, 19)
            ) as ReplyProxy?
            (delegate as WebMessageCallback).onPostMessage(
                webView,
                webMessage,
                uri,
                isMainFrame,
                replyProxy
            )
        }
    }

    /**
     * Kind 18 completes its future with the body when the raw response reports success, and with
     * an HttpException otherwise. Every other kind resumes the continuation with the whole
     * Response, whatever its status, leaving status checks to the resumed code.
     */
    override fun onResponse(
        call: Call<Any?>,
        response: Response<Any?>
    ) {
        when (kind) {
            18 -> {
                val isSuccessful = response.raw().isSuccessful
                @Suppress("UNCHECKED_CAST")
                val future = delegate as CallFuture<Any?>
                if (isSuccessful) {
                    future.complete(response.body())
                } else {
                    future.completeExceptionally(HttpException(response))
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (delegate as PendingContinuation<Any?>).resumeWith(Result.success(response))
            }
        }
    }

    @Throws(CertificateException::class)
    override fun getCertificateFactory(type: String): CertificateFactory {
        return CertificateFactory.getInstance(
            type,
            delegate as Provider
        )
    }

    /**
     * Copies at most the remaining bytes into the start of the array. With 3 bytes left and length
     * 10, it reads 3. A return of -1 means nothing was read, which includes a length of 0.
     */
    override fun readBytes(length: Int, bytes: ByteArray): Int {
        val byteBuffer = delegate as ByteBuffer
        val bytesToRead = Math.min(length, byteBuffer.remaining())
        if (bytesToRead == 0) {
            return -1
        }
        byteBuffer.get(bytes, 0, bytesToRead)
        return bytesToRead
    }

    fun onSessionReleased(eventDispatcher: SessionEventDispatcher?) {}

    /**
     * Clamps the skip to what remains: 5 left and n = 100 moves 5 and returns 5.
     */
    override fun skip(n: Long): Long {
        val byteBuffer = delegate as ByteBuffer
        val skipped = Math.min(byteBuffer.remaining().toLong(), n).toInt()
        (byteBuffer as Buffer).position(byteBuffer.position() + skipped)
        return skipped.toLong()
    }

    /**
     * These lookups also throw NoSuchAlgorithmException when the kind-8 Provider lacks the name.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getAlgorithmParameters(transformation: String): AlgorithmParameters {
        return AlgorithmParameters.getInstance(
            transformation,
            delegate as Provider
        )
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getSecretKeyFactory(algorithm: String): SecretKeyFactory {
        return SecretKeyFactory.getInstance(
            algorithm,
            delegate as Provider
        )
    }

    /**
     * Velocity at a play time also comes from the wrapped CompositeState.
     */
    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (delegate as CompositeState).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Signatures come only from the kind-8 Provider, like the other lookups.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getSignature(algorithm: String): Signature {
        return Signature.getInstance(
            algorithm,
            delegate as Provider
        )
    }

    /**
     * Key factories are also bound to that one Provider.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getKeyFactory(algorithm: String): KeyFactory {
        return KeyFactory.getInstance(
            algorithm,
            delegate as Provider
        )
    }

    /**
     * The registry is not consulted. Assets are read from the held AssetManager, and this handler
     * supplies the stream fetchers.
     */
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
        return AssetUriLoader(delegate as AssetManager, this)
    }

    /**
     * No resources are held for the loader, so teardown has nothing to release.
     */
    override fun teardown() {}
}
