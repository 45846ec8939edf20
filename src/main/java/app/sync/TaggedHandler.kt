/*
 * Bundles many unrelated callbacks, adapters and helpers into one class, where each constructor
 * picks a `kind` and fills the two untyped slots `first` and `second` with the objects that its
 * methods later cast back. A method works only on an instance built by the constructor that stored
 * the types it casts to; on any other instance it fails with a ClassCastException. Some groups
 * span several methods: the service-and-source constructor feeds `onSuccess`,
 * `onFailure(Throwable)` and `saveUriSources`; `acquireProcessLock` pairs with `releaseLock`;
 * `position`, `read` and `seek` all forward to the same `on.x_2` object, with `second` as the
 * handle.
 */
package app.sync

import app.billing.m0_2
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.cardview.widget.CardView
import androidx.lifecycle.q0_2
import com.adapty.R
import com.artifex.mupdf.fitz.SeekableInputStream
import com.firebase.ui.auth.ui.email.WelcomeBackEmailLinkPrompt
import com.firebase.ui.auth.ui.email.WelcomeBackPasswordPrompt
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt
import com.google.android.gms.common.api.internal.i0_2
import com.google.android.gms.common.internal.l0_2
import com.google.android.gms.internal.firebase_auth_api.zzaer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.internal.RecaptchaActivity
import com.brivenia.editorSDK.imageToPDFTool.ActivityImageToPDF
import dj.n0_2
import dj.q1_2
import dp.i_2
import g8.e0_2
import g8.f0_2
import i5.a0_2
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.Signature
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import okhttp3.ResponseBody
import app.color.y_2
import q2.y1_2
import tl.h1_2
import tl.i1_2
import tl.t0_2
import v9.x_2
import measurement.c2_2
import measurement.l1_2
import measurement.m2_2
import measurement.r3_2
import measurement.w0_2

class TaggedHandler : SeekableInputStream, e6.g_2, g8.d0_2, i5.o<Any?>, ju.l_2<ResponseBody, Any?>,
    OnSuccessListener<Any?>, OnFailureListener, OnCompleteListener<Any?>, vl.b_2<Any>, x_2, on.c_2,
    hj.h0_2 {

    // Selects which of the combined behaviours this instance provides.
    @JvmField
    val kind: Int

    /**
     * Primary state slot whose type depends on the constructor, for example a Context for kind 4,
     * a FileChannel for kind 21 or the 4-byte bit buffer for kind 7.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary state slot, for example the FileLock for kind 21, the AtomicBoolean latch for kind
     * 26 or the extractor for kind 7.
     */
    @JvmField
    var second: Any? = null

    /**
     * Used by `acquireProcessLock` with kind 21 to hold the open channel and its lock.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    override fun a(data: b6.u_2) {
        // Parses only when the first value read is 0 and the next has bit 0x80 set; otherwise the
        // input is ignored.
        if (data.t() == 0 && (data.t() and 0x80) != 0) {
            data.G(6)
            // Each entry takes 4 bytes, so for example 12 remaining bytes give 3 entries; any
            // leftover bytes are not parsed.
            val count = data.a() / 4
            val extractor = second as f0_2
            for (index in 0 until count) {
                val bits = first as b6.t
                // The same 4-byte buffer in `first` is refilled for every entry, and the reads of
                // 16, 3 and 13 add up to its 32 bits.
                data.e(0, bits.b, 4)
                bits.q(0)
                val programNumber = bits.i(16)
                bits.t(3)
                // Entries whose programNumber is 0 skip their last 13 bits and register nothing.
                if (programNumber == 0) {
                    bits.t(13)
                } else {
                    val pid = bits.i(13)
                    // Only a pid with no existing entry gets one, so `n` grows once per distinct
                    // pid and repeated pids are ignored.
                    if (extractor.h.get(pid) == null) {
                        extractor.h.put(pid, e0_2(b6.h_2(extractor, pid)))
                        extractor.n++
                    }
                }
            }
            // Unless `extractor.a` is 2, the entry stored under key 0 is removed once all entries
            // have been handled.
            if (extractor.a != 2) {
                extractor.h.remove(0)
            }
        }
    }

    /**
     * Returns null until `e` has stored a wrapped sequence.
     */
    override fun b(): Any? {
        return first as a0_2?
    }

    override fun c(adjuster: b6.a0_2, output: z6.o, generator: g8.h0_2) {}

    /**
     * Opens the document named by `second` only if `y_2.b` is set, but finishes the activity
     * either way.
     */
    override fun d() {
        val activity = y_2.b
        activity?.openDocument(second as String?)
        (first as ActivityImageToPDF).finish()
    }

    /**
     * When bit 4 of `rasterizer.c` is set, returns true without adding a span. Otherwise the first
     * call wraps the text once, reusing a Spannable as is and copying anything else into a
     * SpannableString, and every later call adds another span to that same wrapper.
     */
    override fun e(sequence: CharSequence, start: Int, end: Int, rasterizer: i5.x_2): Boolean {
        if ((rasterizer.c and 4) > 0) {
            return true
        }
        if (first == null) {
            first = a0_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = i5.y_2(rasterizer)
        (first as a0_2).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Builds a new result on each call from the stored application context and the upstream
     * object's `f()`.
     */
    override fun f(): e6.h_2 {
        val upstream = (second as e6.n).f()
        val context = first as Context
        return e6.m_2(context, upstream)
    }

    /**
     * `ResponseBody.string()` reads the whole body into memory and closes it, so the body cannot
     * be read again after this call.
     */
    override fun g(value: ResponseBody): Any? {
        val serializer = second as t9.h_2
        val loader = first as pq.a_2
        val string = value.string()
        return (serializer.b as uq.q_2).a(string, loader)
    }

    /**
     * Calls both stored providers and combines their results into a new object on every call.
     */
    override fun get(): Any {
        val userProvider = (first as vl.c_2<*>).get() as h1_2
        val itemProvider = (second as vl.c_2<*>).get() as i1_2
        return t0_2(userProvider, itemProvider)
    }

    /**
     * With `force`, the node goes into both collections. Without it, the node is added to
     * `pending` only when `current` lacks it, so a node already in `current` is skipped.
     */
    fun addNode(node: q2.g0_2, force: Boolean) {
        val pending = second as nl.c_2
        val current = first as nl.c_2
        if (force) {
            current.a(node)
            pending.a(node)
            return
        }
        if (!(current.b_3 as y1_2).contains(node)) {
            pending.a(node)
        }
    }

    /**
     * Looks up the constructor under a lock on the AtomicBoolean. A ClassNotFoundException sets
     * the latch, so this and all later calls return null without trying again. Any other lookup
     * error is rethrown and leaves the latch clear, so the next call tries again. The instance
     * itself is created outside the lock.
     */
    fun createExtractor(vararg args: Any?): z6.m_2? {
        val lock = second as AtomicBoolean
        val constructor = synchronized(lock) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    (first as w0.o).d()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            return constructor.newInstance(*args) as z6.m_2?
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    val inputMethodManager: InputMethodManager?
        get() = (second as i_2).getValue() as InputMethodManager?

    fun getString(name: String): String? {
        // `getIdentifier` returns 0 when no string with this name exists in the stored package,
        // which turns into a null result instead of an exception.
        val packageName = second as String?
        val resources = first as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * Ignores `info` and always returns the value given to the constructor.
     */
    fun valueFor(info: nb.b_2): Any? {
        return second as m0_2?
    }

    fun valueAt(
        rangeStart: Float,
        rangeEnd: Float,
        startValue: Any?,
        endValue: Any?,
        fraction: Float,
        adjustedFraction: Float,
        totalFraction: Float
    ): Any? {
        // The one info object in `first` is overwritten on every call, so its fields reflect only
        // the latest call.
        val info = first as nb.b_2
        info.a = rangeStart
        info.b = rangeEnd
        info.f = startValue
        info.g = endValue
        info.c = fraction
        info.d = adjustedFraction
        info.e = totalFraction
        return valueFor(info)
    }

    /**
     * True when either collection still holds an item, and false only when both are empty.
     */
    fun hasPendingItems(): Boolean {
        return !(((second as nl.c_2).b_3 as y1_2).isEmpty() && ((first as nl.c_2).b_3 as y1_2).isEmpty())
    }

    override fun onComplete(task: Task<Any?>) {
        val logger = RecaptchaActivity.c
        val intent = Intent("android.intent.action.VIEW")
        val activity = first as RecaptchaActivity
        // Checks whether any activity can handle a plain VIEW intent before trying to open the
        // task's Uri.
        val info = activity.packageManager.resolveActivity(intent, 0)
        val appId = second as String?
        if (info != null) {
            val list = activity.packageManager
                .queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
            // If a Custom Tabs service is installed, the Uri opens in a custom tab; otherwise it
            // falls back to a VIEW intent tagged with `appId`.
            if (list != null && !list.isEmpty()) {
                val customTabs = i0_2().b()
                val tabIntent = customTabs.b as Intent
                // NO_HISTORY keeps the opened page off the back stack, and NEW_TASK starts it in
                // its own task.
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                customTabs.v(activity, task.result as Uri?)
                return
            }
            val viewIntent = Intent("android.intent.action.VIEW", task.result as Uri?)
            viewIntent.putExtra("com.android.browser.application_id", appId)
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(viewIntent)
            return
        }
        // No VIEW handler exists, so the failure is logged and `appId` is passed to `zzaer.zzb`.
        Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
        zzaer.zzb(activity, appId)
    }

    override fun onDismiss() {
        (first as ActivityImageToPDF).finish()
    }

    /**
     * Sorts the error into a code from 1 to 3, which the decrement turns into 0 to 2. When the
     * flag is on and a message exists, IllegalStateException, a "garbage collected" message or
     * ServiceUnavailableException give 1, a SecurityException whose message does not end in
     * READ_DEVICE_CONFIG gives 3, and anything else stays 2.
     */
    override fun onFailure(e: Throwable) {
        val service = second as m2_2
        service.o0()
        service.j = false
        val scion = service.b_3 as l1_2
        val flagEnabled = scion.d.y0(null, xg.g0_2.T0)
        var outcome = 2
        if (flagEnabled) {
            val message = e.message
            // Reset before sorting, and set again only for messages that mention "Background".
            service.o_2 = false
            if (message != null) {
                if (e !is IllegalStateException && !message.contains("garbage collected")
                    && e.javaClass.simpleName != "ServiceUnavailableException"
                ) {
                    if (e is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3
                    }
                } else {
                    if (message.contains("Background")) {
                        service.o_2 = true
                    }
                    outcome = 1
                }
            }
        }
        // After this step, 0 means re-queue at once, 1 means retry with backoff and 2 means drop
        // the source.
        outcome--
        val source = first as r3_2
        val logger = scion.f
        // The drop path saves the Uri sources, resets the backoff to 1 and calls `N0`.
        if (outcome != 0) {
            if (outcome != 1) {
                l1_2.j(logger)
                val appId = w0_2.w0(scion.p().u0())
                logger.g.c("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appId, e)
                saveUriSources()
                service.k = 1
                service.N0()
                return
            }
            service.M0().add(source)
            // Once `k` passes the limit from `xg.g0_2.w0`, the backoff resets to 1 and the source
            // stays queued without a timer being scheduled.
            if (service.k > (xg.g0_2.w0.a(null) as Int)) {
                service.k = 1
                l1_2.j(logger)
                val appId = w0_2.w0(scion.p().u0())
                val error = w0_2.w0(e.toString())
                logger.j.c("registerTriggerAsync failed. May try later. App ID, throwable", appId, error)
                return
            }
            l1_2.j(logger)
            val appId = w0_2.w0(scion.p().u0())
            val delayText = w0_2.w0(service.k.toString())
            val error = w0_2.w0(e.toString())
            logger.j.d("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delayText, error)
            val seconds = service.k
            // The scheduler is created on first use and reused afterwards.
            if (service.l == null) {
                service.l = c2_2(service, scion, 1)
            }
            service.l.b(seconds * 1000L)
            // Doubles the delay after each scheduled retry: with `k` = 1 the retry waits 1000 ms,
            // then 2000 ms, then 4000 ms.
            val current = service.k
            service.k = current + current
            return
        }
        // Retriable errors reset the backoff to 1 and re-queue the source with no timer.
        l1_2.j(logger)
        val appId = w0_2.w0(scion.p().u0())
        val error = w0_2.w0(e.toString())
        logger.j.c("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", appId, error)
        service.k = 1
        service.M0().add(source)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            13 -> {
                val provider = result as String?
                val handler = second as oe.d_2
                // A null provider means no sign-in method is known for the email, so an error
                // result is sent to the handler.
                if (provider == null) {
                    Log.w(
                        "EmailProviderResponseHa",
                        "No providers known for user (" + (first as String?) +
                            ") this email address may be reserved."
                    )
                    handler.d(ce.h_2.a(be.e_2(0)))
                } else if ("password".equals(provider, ignoreCase = true)) {
                    val application = handler.a()
                    val flowParams = handler.c as ce.c_2
                    val email = first as String?
                    val user = ce.i_2("password", email, null, null, null)
                    val response = b1.s_2(user).i()
                    val requestCode = WelcomeBackPasswordPrompt.h
                    val intent = ee.b_2.h(application, WelcomeBackPasswordPrompt::class.java, flowParams)
                        .putExtra("extra_idp_response", response)
                    handler.d(ce.h_2.a(ce.d_2(104, intent)))
                } else if ("emailLink".equals(provider, ignoreCase = true)) {
                    val application = handler.a()
                    val flowParams = handler.c as ce.c_2
                    val email = first as String?
                    val user = ce.i_2("emailLink", email, null, null, null)
                    val response = b1.s_2(user).i()
                    val requestCode = WelcomeBackEmailLinkPrompt.e
                    val intent = ee.b_2.h(application, WelcomeBackEmailLinkPrompt::class.java, flowParams)
                        .putExtra("extra_idp_response", response)
                    handler.d(ce.h_2.a(ce.d_2(112, intent)))
                } else {
                    val application = handler.a()
                    val flowParams = handler.c as ce.c_2
                    val email = first as String?
                    val intent = WelcomeBackIdpPrompt.n(
                        application, flowParams, ce.i_2(provider, email, null, null, null),
                        null
                    )
                    handler.d(ce.h_2.a(ce.d_2(103, intent)))
                }
            }
            else -> {
                // On success the source is saved, the in-progress flag and the backoff are reset,
                // the Uri is logged and `N0` is called.
                val service = second as m2_2
                service.o0()
                saveUriSources()
                service.j = false
                service.k = 1
                val logger = (service.b_3 as l1_2).f
                l1_2.j(logger)
                val uri = (first as r3_2).f
                logger.n.b(uri, "Successfully registered trigger URI")
                service.N0()
            }
        }
    }

    /**
     * Every state goes to `first`; only the two matching state types are also passed on to the
     * sink.
     */
    fun dispatch(state: jj.b_2) {
        (first as q0_2).i(state)
        val isWarning = state is v9.w_2
        val sink = second as ga.k_2
        if (isWarning) {
            sink.j(state as v9.w_2)
            return
        }
        if (state is v9.u_2) {
            sink.k(state.a)
        }
    }

    /**
     * Asks the stored stream for the current offset of the handle in `second`.
     */
    override fun position(): Long {
        return (first as on.x_2).getFileOffset(second)
    }

    /**
     * An IOException is logged and swallowed, so callers never see a release failure.
     */
    fun releaseLock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Stores the raw insets in `card.d`, then passes them on grown by the card's padding: for
     * example x = 4 with a left padding of 2 gives 6.
     */
    fun setCardInsets(x: Int, y: Int, width: Int, height: Int) {
        val card = second as CardView
        card.d.set(x, y, width, height)
        val padding = card.c
        CardView.a(card, x + padding.left, y + padding.top, width + padding.right, height + padding.bottom)
    }

    override fun read(buffer: ByteArray): Int {
        // A count of 0 is reported as -1, which marks the end of the stream.
        val count = (first as on.x_2).readFromFile(second, buffer)
        return if (count == 0) -1 else count
    }

    fun saveUriSources() {
        val scion = (second as m2_2).b_3 as l1_2
        val store = scion.e
        l1_2.h(store)
        val array = store.u0()
        val source = first as r3_2
        // Writes this source's `g` value under its `h` key, replacing any earlier value for that
        // key.
        array.put(source.h, source.g)
        val settings = scion.e
        l1_2.h(settings)
        // Copies the sparse array into two index-aligned arrays, so `sources[i]` and
        // `timestamps[i]` describe the same entry; each value must be a Long or the cast fails.
        val sources = IntArray(array.size())
        val timestamps = LongArray(array.size())
        for (index in 0 until array.size()) {
            sources[index] = array.keyAt(index)
            timestamps[index] = array.valueAt(index) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", timestamps)
        settings.o.C(bundle)
    }

    override fun seek(offset: Long, whence: Int): Long {
        val stream = first as on.x_2
        val handle = second
        val fileOffset = stream.getFileOffset(handle)
        val fileLength = stream.getFileLength(handle)
        // Values 0, 1 and 2 for `whence` measure from the start, the current offset and the end;
        // any other value seeks to 0. For example, offset -10 with whence 2 and length 100 gives
        // 90.
        val target = when (whence) {
            0 -> offset
            1 -> offset + fileOffset
            2 -> offset + fileLength
            else -> 0L
        }
        stream.seekToFileOffset(handle, target)
        return target
    }

    /**
     * Kind 4 keeps the application context, not the passed one. Every other kind first calls
     * `l0_2.g`, then keeps the Resources and the package that owns a known string, which
     * `getString` looks names up in.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                val upstream = e6.n()
                first = context.applicationContext
                second = upstream
            }
            else -> {
                l0_2.g(context)
                val resources = context.resources
                first = resources
                second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            }
        }
    }

    /**
     * Kind 18 holds the state used by `onFailure(Exception)`.
     */
    constructor(owner: bc.f0_2, source: TaskCompletionSource<*>, context: Context) {
        kind = 18
        first = source
        second = context
    }

    /**
     * Kind 24 holds the trigger source and its service, used by the success and failure callbacks
     * and by `saveUriSources`.
     */
    constructor(service: m2_2, source: r3_2) {
        kind = 24
        first = source
        second = service
    }

    /**
     * Kind 12 holds a fresh info object for `valueAt` and the value that `valueFor` returns.
     */
    constructor(value: m0_2?) {
        kind = 12
        first = nb.b_2(0)
        second = value
    }

    constructor(view: View) {
        kind = 0
        first = view
        // The value in `second` is built with a reference to this instance and is read by
        // `inputMethodManager`.
        second = bd.p_2.m(dp.j_2.NONE, m8.r_2(this, 20))
    }

    /**
     * Kind 14 keeps the callback and a wrapper object holding the signature.
     */
    constructor(owner: i5.b_2, signature: Signature, callback: ps.a_2) {
        kind = 14
        second = callback
        val wrapper = ot.a_2(0)
        wrapper.b = signature
        first = wrapper
    }

    constructor(handler: oe.d_2, email: String?) {
        kind = 13
        second = handler
        first = email
    }

    constructor(source: q1_2, ids: IntArray) {
        kind = 1
        first = n0_2.q(source)
        second = ids
    }

    /**
     * Kinds not listed below fall into the else branch and get two `l2.c_2` objects.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                // The DataOutputStream writes into the byte stream kept in `first`, which starts
                // with room for 512 bytes.
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }
            12 -> {
                first = nb.b_2(0)
                second = null
            }
            15 -> {
                // The two collections used by `addNode` and `hasPendingItems`.
                first = nl.c_2(26)
                second = nl.c_2(26)
            }
            16 -> {
                first = AtomicReference<Any?>()
                second = z.e_2(0)
            }
            17 -> {
                first = h1.e_2(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any?>()
            }
            // Kind 19 leaves both slots null.
            19 -> {}
            22 -> {
                first = q0_2()
                second = ga.k_2()
                // Both slots must be set before this first dispatch, because `dispatch` casts
                // them.
                dispatch(x_2.Pq)
            }
            else -> {
                first = l2.c_2(0)
                second = l2.c_2(0)
            }
        }
    }

    /**
     * Fails the stored task with the error, then calls `bc.f0_2.u` with the stored context.
     */
    override fun onFailure(e: Exception) {
        (first as TaskCompletionSource<*>).setException(e)
        bc.f0_2.u(second as Context)
    }

    /**
     * Kind 25 leaves `first` null and uses only the card.
     */
    constructor(card: CardView) {
        kind = 25
        second = card
    }

    constructor(extractor: f0_2) {
        kind = 7
        second = extractor
        // A 4-byte buffer, matching the size of one entry parsed in `a`.
        first = b6.t(ByteArray(4), 4)
    }

    constructor(factory: w0.o) {
        kind = 26
        first = factory
        // The latch starts false, so the first `createExtractor` call looks the constructor up.
        second = AtomicBoolean(false)
    }

    companion object {
        // Takes an exclusive lock on a file shared between processes; returns null if it cannot.
        @JvmStatic
        fun acquireProcessLock(context: Context): TaggedHandler? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            val error: Throwable
            try {
                // The lock file sits in the app's files directory, and `FileChannel.lock()` blocks
                // until the exclusive lock is granted.
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                // The caller owns the returned instance and must call `releaseLock` to free the
                // lock and close the channel.
                return TaggedHandler(21, channel, lock)
            } catch (e: Throwable) {
                // Only IOException, Error and OverlappingFileLockException are swallowed; any
                // other throwable is rethrown.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                error = e
            }
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            // On failure, whatever was opened is released, close errors are ignored and the caller
            // gets null.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e2: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e2: IOException) {
                }
            }
            return null
        }
    }
}
