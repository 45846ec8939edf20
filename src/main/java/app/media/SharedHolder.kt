/*
 * One class fills many unrelated roles, and each role stores its collaborators in the two untyped
 * slots `field` and `field2`. Each constructor fills the slots in a different way, and each method
 * casts them to the types its role expects, so an instance supports only the methods that match
 * how it was built. The roles are an action-mode callback wrapper, a Retrofit call adapter, a
 * Glide bitmap-drawable encoder, a closed-caption track reader and a lock-guarded registry of
 * start tokens. It also serves as a tag-ordered type registry, a lazily created sign-in singleton,
 * a seekable stream over a `FileAccess` handle and a reCAPTCHA site-key task continuation.
 */
package app.media

import android.app.Application
import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import android.view.MenuItem

import android.view.Menu as MenuBuilder
import androidx.appcompat.app.AppCompatCallback as CompatCallback
import androidx.appcompat.view.ActionMode as ActionModeSession
import androidx.appcompat.view.ActionMode.Callback as ActionModeCallback
import androidx.core.view.ViewCompat

import auth.AuthException
import auth.RecaptchaHandler
import auth.SignInResult

import bitmap.DrawableResource
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options as DecodeOptions
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener as HeaderDecodedListener
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import collection.KeyValueMap
import collection.ObjectList

import com.artifex.mupdf.fitz.SeekableInputOutputStream
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzac
import com.google.android.gms.internal.firebase_auth_api.zzahs
import com.google.android.gms.internal.firebase_auth_api.zzt
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient

import delegate.CompatDelegate
import delegate.FadeListener

import engine.ResultNotifier

import extractor.CaptionUtil
import extractor.ExtractorOutput
import extractor.TrackOutput

import firebase.FirebaseAppHandle

import http.ExecutorCall
import retrofit2.Call
import retrofit2.CallAdapter

import io.intercom.android.sdk.activities.a_2

import lambdas.ContentLambda

import mediaformat.DocViewOwner
import mediaformat.MediaFormat
import mediaformat.MediaFormatBuilder

import mediautil.Checks
import mediautil.ParsableBytes

import org.json.JSONException

import registry.TypedEntry

import runtime.ContentKey
import runtime.SnapshotStateRecord

import saveable.SaveKeyHolder
import saveable.Saver

import app.color.FileAccess

import ts.TrackIdGenerator

import ui.RenderState

import work.WorkRequest

import workrun.StartToken

import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor

class SharedHolder : SeekableInputOutputStream, ResourceEncoder<BitmapDrawable>, CallAdapter<Any?, Any?>, ActionModeCallback, Saver,
    OnSuccessListener<Any?>, Continuation<Any?, Any?> {
    /**
     * Holds the process-wide sign-in holder and a static animated-image decode helper.
     */
    companion object {
        /**
         * Null until the first `getInstance` call stores the holder it builds.
         */
        @JvmField
        var instance: SharedHolder? = null

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(newSource: ImageDecoder.Source, width: Int, height: Int, options: DecodeOptions): DrawableResource {
            // The header listener gets the requested width, height and options; only an
            // `AnimatedImageDrawable` is accepted, and a still image makes the method throw
            // `IOException` rather than return.
            val decodeDrawable = ImageDecoder.decodeDrawable(newSource, HeaderDecodedListener(width, height, options))
            return if (decodeDrawable is AnimatedImageDrawable) {
                DrawableResource(decodeDrawable, 2)
            } else {
                throw IOException("Received unexpected drawable type for animated image, failing: " + decodeDrawable)
            }
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SharedHolder {
            // The application context is used so that the long-lived singleton does not keep an
            // Activity alive.
            val applicationContext = context.applicationContext
            return synchronized(SharedHolder::class.java) {
                // The holder is built lazily on the first call; later calls return the same holder
                // whatever context they pass.
                instance ?: run {
                    val dataHolder = SharedHolder()
                    val storage = SignInStorage.getInstance(applicationContext)
                    // `clearPreferences` later casts `field` back to `SignInStorage` and resets
                    // the cached account held in `field2`.
                    dataHolder.field = storage
                    dataHolder.field2 = storage.getSavedAccount()
                    val accountName = storage.getFromStore("defaultGoogleSignInAccount")
                    // Saved options are parsed only when a default account name is stored; a
                    // `JSONException` is swallowed, so a bad entry never blocks creation.
                    if (!TextUtils.isEmpty(accountName)) {
                        val string = storage.getFromStore(SignInStorage.storageKey("googleSignInOptions", accountName!!))
                        if (string != null) {
                            try {
                                GoogleSignInOptions.b(string)
                            } catch (e: JSONException) {
                            }
                        }
                    }
                    // The holder is published while still inside the class lock, so concurrent
                    // first callers share one holder.
                    instance = dataHolder
                    dataHolder
                }
            }
        }
    }

    /**
     * What each slot holds depends on the constructor used; every method casts it without
     * checking.
     */
    var field: Any? = null
    var field2: Any? = null

    constructor() {
        this.field = null
    }

    /**
     * Generic pair, for example an executor (or null) for `adapt`, a pool and encoder for
     * `encode`, a `FileAccess` and handle for the stream methods, or a tenant and handler for
     * `then`.
     */
    constructor(first: Any?, second: Any?) {
        this.field = first
        this.field2 = second
    }

    constructor(list: List<*>) {
        this.field = list
        // Every slot stays null until `setupCaptionTracks` fills one output per caption format,
        // index for index.
        this.field2 = arrayOfNulls<TrackOutput>(list.size)
    }

    /**
     * `kind` picks the slot pair: 23 gives a lock object and token map for the work-token methods,
     * 17 a tag list and map for the type registry, 5 leaves `field2` null so `getUnmodifiableMap`
     * builds its snapshot lazily, and 6 gives the `KeyValueMap` that `validateMultiValue` reads.
     */
    constructor(kind: Int) {
        when (kind) {
            23 -> {
                this.field = Any()
                this.field2 = LinkedHashMap<Any?, Any?>()
            }
            17 -> {
                this.field = ArrayList<Any?>()
                this.field2 = HashMap<Any?, Any?>()
            }
            6 -> {
                this.field = KeyValueMap()
                this.field2 = KeyValueMap()
            }
            5 -> {
                this.field = HashMap<Any?, Any?>()
            }
            4 -> {
                this.field = SparseIntArray()
                this.field2 = GoogleApiAvailability.getInstance()
            }
            else -> {
                this.field = LinkedHashMap<Any?, Any?>()
                this.field2 = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    override fun onPrepareActionMode(actionMode: ActionModeSession?, menu: MenuBuilder?): Boolean {
        // Insets are requested on the delegate's sub-decor before the wrapped callback prepares
        // the mode.
        ViewCompat.requestApplyInsets((this.field2 as CompatDelegate).subDecor)
        return (this.field as ActionModeCallback).onPrepareActionMode(actionMode, menu)
    }

    override fun adapt(call: Call<Any?>): Any {
        // With no executor the call is returned unchanged; otherwise it is wrapped so its
        // callbacks run on that executor.
        val executor = this.field2 as Executor? ?: return call
        return ExecutorCall(executor, call)
    }

    override fun onCreateActionMode(actionMode: ActionModeSession?, menu: MenuBuilder?): Boolean {
        return (this.field as ActionModeCallback).onCreateActionMode(actionMode, menu)
    }

    override fun invoke(o: Any?): Any? {
        return (field2 as Function1<Any?, Any?>).invoke(o)
    }

    override fun onActionItemClicked(actionMode: ActionModeSession?, menuItem: MenuItem?): Boolean {
        return (this.field as ActionModeCallback).onActionItemClicked(actionMode, menuItem)
    }

    /**
     * Forwards to the `ContentLambda` held in `field`, unchanged.
     */
    override fun invoke(switch: SaveKeyHolder, key: Any?): Any? {
        return (field as ContentLambda).invoke(switch, key)
    }

    override fun onDestroyActionMode(actionMode: ActionModeSession?) {
        (this.field as ActionModeCallback).onDestroyActionMode(actionMode)
        // The steps run in order: the wrapped callback is told first, then the popup and view are
        // torn down, the owner is notified with the mode still set, and only then is the mode
        // cleared.
        val appCompatDelegateImpl = this.field2 as CompatDelegate
        val actionModeW = appCompatDelegateImpl.actionModePopup
        // A pending popup-show runnable is removed only when a popup exists, so it cannot fire
        // after the mode has ended.
        if (actionModeW != null) {
            appCompatDelegateImpl.window.getDecorView().removeCallbacks(appCompatDelegateImpl.showActionModePopup)
        }
        val actionBarContextView = appCompatDelegateImpl.actionModeView
        if (actionBarContextView != null) {
            val fadeAnimation = appCompatDelegateImpl.fadeAnim
            // Any running fade is cancelled first so that two animators never drive the view's
            // alpha at once.
            if (fadeAnimation != null) {
                fadeAnimation.cancel()
            }
            val animator = ViewCompat.animate(appCompatDelegateImpl.actionModeView!!)
            animator.alpha(0.0f)
            // The animator is stored on the delegate so a later action mode can cancel it in the
            // same way.
            appCompatDelegateImpl.fadeAnim = animator
            animator.setListener(FadeListener(this, 2))
        }
        (appCompatDelegateImpl.appCompatCallback as CompatCallback).onSupportActionModeFinished(appCompatDelegateImpl.actionMode)
        // Cleared only after the callback has received the finished mode, then insets are
        // re-requested for the restored layout.
        appCompatDelegateImpl.actionMode = null
        ViewCompat.requestApplyInsets(appCompatDelegateImpl.subDecor)
        appCompatDelegateImpl.onActionModeEnded()
    }

    override fun encode(data: Resource<BitmapDrawable>, file: File, options: DecodeOptions): Boolean {
        val resource = data
        // The drawable's bitmap is rewrapped with the pool from `field`, so the bitmap encoder in
        // `field2` can write it to `file`.
        val bitmapResource = BitmapResource((resource.get() as BitmapDrawable).bitmap, field as BitmapPool)
        return (field2 as BitmapEncoder).encode(bitmapResource, file, options)
    }

    fun processCaptionData(timeUs: Long, data: ParsableBytes) {
        val size = data.bytesLeft()
        // The header is two 4-byte ints plus one byte, which is 9 bytes; with fewer bytes left,
        // nothing is read.
        if (size >= 9) {
            val startCode = data.readInt()
            val identifier = data.readInt()
            val typeCode = data.readUnsignedByte()
            // 434 is the user data start code, 1195456820 the "GA94" identifier, 3 the caption data type
            if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
                // `setupCaptionTracks` must have run first, otherwise the outputs passed here are
                // still null.
                CaptionUtil.consume(timeUs, data, this.field2 as Array<TrackOutput?>)
            }
        }
    }

    fun hasKey(id: WorkRequest): Boolean {
        val containsKey: Boolean
        // `field` is the shared lock, and every token method synchronizes on this same object.
        synchronized(this.field!!) {
            containsKey = (this.field2 as LinkedHashMap<WorkRequest, StartToken>).containsKey(id)
        }
        return containsKey
    }

    fun setupCaptionTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        var i = 0
        while (true) {
            val array = this.field2 as Array<TrackOutput?>
            if (i >= array.size) {
                return
            }
            // Each caption gets a fresh id pair; `checkInitialized` guards each later read of
            // `trackId` and `formatId`.
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val trackOutput = output.track(idGenerator.trackId, 3)
            val captionObj = (this.field as List<*>)[i] as MediaFormat
            val mimeType = captionObj.sampleMimeType
            // Only the two CEA caption types pass; any other MIME type fails the check before a
            // format is built.
            val isEqual = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType)
            Checks.checkArgument("Invalid closed caption MIME type provided: " + mimeType, isEqual)
            val builder = MediaFormatBuilder()
            idGenerator.checkInitialized()
            builder.id = idGenerator.formatId
            // The container type is fixed to the transport-stream type, whatever the source
            // format.
            builder.containerMimeType = DocViewOwner.normalizeMimeType("video/mp2t")
            builder.sampleMimeType = DocViewOwner.normalizeMimeType(mimeType)
            builder.selectionFlags = captionObj.selectionFlags
            builder.language = captionObj.language
            builder.accessibilityChannel = captionObj.accessibilityChannel
            builder.initializationData = captionObj.initializationData
            a_2.y(builder, trackOutput)
            // Stored at the caption's own index, so `processCaptionData` feeds outputs in list
            // order.
            array[i] = trackOutput

            i++
        }
    }

    override fun getEncodeStrategy(options: DecodeOptions): EncodeStrategy {
        // The transformed resource, not the source data, is what gets written.
        return EncodeStrategy.TRANSFORMED
    }

    fun getValue2(): RenderState? {
        return (field2 as SnapshotStateRecord).value as RenderState?
    }

    @Synchronized
    fun getOrCreateTags(tag: String): MutableList<TypedEntry> {
        val obj = field
        (obj as ArrayList<String>).let { list ->
            if (!list.contains(tag)) {
                list.add(tag)
            }
        }
        val obj2 = field2
        var arrayList = (obj2 as HashMap<String, MutableList<TypedEntry>>)[tag]
        if (arrayList == null) {
            arrayList = ArrayList()
            obj2.let { map ->
                map[tag] = arrayList
            }
        }
        return arrayList!!
    }

    @Synchronized
    fun getAssignableTypes(cls: Class<*>, cls2: Class<*>): ArrayList<Class<*>> {
        val arrayList = ArrayList<Class<*>>()
        val obj = field as ArrayList<String>
        val size = obj.size
        var i = 0
        while (i < size) {
            val tag = obj[i]
            i++
            val list = (field2 as HashMap<String, MutableList<TypedEntry>>)[tag]
            if (list == null) {
                continue
            }
            for (entry in list) {
                if (entry.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.resourceClass)) {
                    if (!arrayList.contains(entry.resourceClass)) {
                        arrayList.add(entry.resourceClass)
                    }
                }
            }
        }
        return arrayList
    }

    override fun onSuccess(response: Any?) {
        // The task is completed before notification, so code reacting to the notify already sees
        // the result.
        val response2 = response as SignInResult?
        (field as TaskCompletionSource<SignInResult?>).setResult(response2)
        ResultNotifier.notifyResult(field2 as Context)
    }

    @Synchronized
    fun getUnmodifiableMap(): Map<*, *> {
        // The first call copies `field` into an unmodifiable snapshot and caches it; later changes
        // to `field` never show in it.
        var map2 = field2 as Map<*, *>?
        if (map2 == null) {
            map2 = Collections.unmodifiableMap(HashMap(field as HashMap<Any?, Any?>))
            this.field2 = map2
        }
        return map2!!
    }

    override fun position(): Long {
        val fileAccess = field as FileAccess
        return fileAccess.getFileOffset(field2)
    }

    fun removeByWorkSpecId(workSpecId: String): List<StartToken> {
        // Matches are collected first and removed in a second pass, because removing while
        // iterating the map would throw `ConcurrentModificationException`. The tokens come back in
        // insertion order, and the list is empty when no key matches.
        var removed: List<StartToken>
        synchronized(field!!) {
            val linkedHashMap = this.field2 as LinkedHashMap<WorkRequest, StartToken>
            val map = LinkedHashMap<WorkRequest, StartToken>()
            for (entry in linkedHashMap.entries) {
                if (entry.key.workSpecId == workSpecId) {
                    map[entry.key] = entry.value
                }
            }
            val set = map.keys
            for (entry in set) {
                (field2 as LinkedHashMap<WorkRequest, StartToken>).remove(entry)
            }
            removed = map.values.toList()
        }
        return removed
    }

    fun remove2(id: WorkRequest): StartToken? {
        val token: StartToken?
        synchronized(this.field!!) {
            // Returns null when `id` holds no token.
            token = (field2 as LinkedHashMap<WorkRequest, StartToken?>).remove(id)
        }
        return token
    }

    override fun read(buffer: ByteArray): Int {
        val fileAccess = field as FileAccess
        val count = fileAccess.readFromFile(field2, buffer)
        // A count of 0 is reported as -1, the end-of-stream value, so reading at end of file
        // returns -1.
        return if (count == 0) -1 else count
    }

    override fun responseType(): Type {
        return this.field as Type
    }

    /**
     * The token is looked up or created under the lock, so two threads asking for the same id get
     * the same token.
     */
    fun getOrCreateState(id: WorkRequest): StartToken {
        var token: StartToken
        synchronized(this.field!!) {
            val map = this.field2 as LinkedHashMap<WorkRequest, StartToken>
            var value = map[id]
            if (value == null) {
                value = StartToken(id)
                map[id] = value
            }
            token = value
        }
        return token
    }

    override fun seek(offset: Long, whence: Int): Long {
        val fileAccess = this.field as FileAccess
        val handle = this.field2
        val fileOffset = fileAccess.getFileOffset(handle)
        val fileLength = fileAccess.getFileLength(handle)
        // For example, offset -10 with whence 2 on a 100-byte file gives 90, and offset 5 with
        // whence 1 at offset 20 gives 25; any other whence seeks to 0 whatever the offset. The
        // result is not clamped.
        var position = offset

        // whence: 0 from start, 1 from current offset, 2 from end of file
        when (whence) {
            0 -> {
            }
            1 -> {
                position += fileOffset
            }
            2 -> {
                position += fileLength
            }
            else -> {
                position = 0L
            }
        }
        fileAccess.seekToFileOffset(handle, position)
        return position
    }

    fun validateMultiValue(key: ContentKey) {
        // The check passes only when the key is absent or maps to an empty `ObjectList`.
        val values = (field2 as KeyValueMap).find(key)
        if (values != null) {
            // any stored value fails the cast to the expected value type
            if (values !is ObjectList) throw ClassCastException()
            val list: ObjectList = values
            if (list.size > 0) {
                throw ClassCastException()
            }
        }
    }

    override fun then(task0: Task<Any?>): Any? {
        // A failed lookup becomes an `AuthException` carrying the original message, and both
        // values are null-checked first.
        if (!task0.isSuccessful) {
            val exception = task0.exception
            Preconditions.checkNotNull(exception)
            val message = exception!!.message
            Preconditions.checkNotNull(message)
            return Tasks.forException<RecaptchaTasksClient>(AuthException(message!!))
        }
        val zzahsResult = task0.result as zzahs
        val zza = zzahsResult.zza()
        if (zzac.zzc(zza)) {
            return Tasks.forException<RecaptchaTasksClient>(
                AuthException("No Recaptcha Enterprise siteKey configured for tenant/project " + (field as String?))
            )
        }
        // The site key is the fourth '/'-separated segment, so "a/b/c/KEY" gives KEY; any other
        // segment count is rejected as an invalid format.
        val split = zzt.zza('/').zza(zza)
        val siteKey = if (split.size == 4) split[3] else null
        if (siteKey.isNullOrEmpty()) {
            return Tasks.forException<RecaptchaTasksClient>(Exception("Invalid siteKey format " + zza))
        }
        // Logs only when INFO is loggable for this tag.
        if (Log.isLoggable("RecaptchaHandler", 4)) {
            Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + (field as String?))
        }
        val handler = field2 as RecaptchaHandler
        val app = handler.d as FirebaseAppHandle
        // Checked before the app's context is read to create the client.
        app.checkNotDeleted()
        val application = app.applicationContext as Application
        val clientTask: Task<RecaptchaTasksClient> = Recaptcha.fetchTaskClient(application, siteKey)
        val holder = field2 as RecaptchaHandler
        val tenant = field as String?
        synchronized(holder.a) {
            holder.c = zzahsResult
            (holder.b as HashMap<String?, Any?>)[tenant] = clientTask
            return clientTask
        }
    }

    override fun truncate() {
        val fileAccess = this.field as FileAccess
        val handle = this.field2
        // Cuts the file at the current offset, so everything after the position is dropped; a
        // failed resize throws.
        if (!fileAccess.setFileLength(handle, fileAccess.getFileOffset(handle))) {
            throw RuntimeException("MuPDFDoc.saveSecure - error in call to secureFS.setFileLength")
        }
    }

    @Synchronized
    fun clearPreferences() {
        val storage = this.field as SignInStorage
        // Preferences are cleared under the storage lock, and the cached account is dropped
        // afterwards.
        storage.lock.let {
            it.lock()
            try {
                storage.prefs.edit().clear().apply()
            } finally {
                it.unlock()
            }
        }
        this.field2 = null
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        val handle = field2
        val fileAccess = field as FileAccess
        // A whole-buffer write passes the array directly; otherwise the slice is copied, so offset
        // 2 with length 3 writes indices 2 to 4.
        if (offset == 0 && length == buffer.size) {
            fileAccess.writeToFile(handle, buffer)
            return
        }
        fileAccess.writeToFile(handle, Arrays.copyOfRange(buffer, offset, length + offset))
    }
}
