/*
 * Keeps one mutable object whose role is fixed by the constructor that built it and stored in
 * kind, while payload, extra and offset are reused with a different meaning for each role. The
 * roles include a windowed lane table with a gap queue, a growing list of sized intervals and an
 * index over part of it, a tag-keyed map of lifecycle callbacks, a transport-stream seek scanner,
 * a BER object reader, a flat key/value array, a complex color built from XML, and packed
 * rectangle triples in a LongArray. Each method casts the slots to the types its role expects, so
 * it only works on an instance built by the matching constructor; any other instance fails with a
 * ClassCastException. Some roles keep cursor or size state in offset between calls, which makes
 * call order matter, for example appendItem before loadPackages, or onCreate before late callback
 * registration.
 */
package app.state

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.os.Bundle
import android.os.Looper
import android.util.AttributeSet
import android.util.SparseArray
import android.util.Xml
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.common.api.internal.g1_2
import com.google.android.gms.internal.common.zzg
import com.google.android.gms.internal.consent_sdk.zzcm
import com.google.android.gms.internal.consent_sdk.zzcu
import dj.o0_2
import dj.v1_2
import java.io.IOException
import java.io.InputStream
import java.security.cert.PKIXBuilderParameters
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Vector
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import r2.d3_2
import rr.c1_2
import rr.h0_2
import rr.i0_2
import rr.j1_2
import rr.k0_2
import rr.l1_2
import rr.m1_2
import rr.n1_2
import rr.p0_2
import rr.q1_2
import rr.r1_2
import rr.w0_2
import z.m0_2

/**
 * Holder with a role ([kind]) and three general-purpose slots whose meaning depends on that role.
 */
class MultiKindHolder : z6.h_2 {

    /** Role of this instance, chosen by the constructor that created it. */
    @JvmField
    var kind: Int

    /** Primary reference slot. */
    @JvmField
    var payload: Any?

    /** Secondary reference slot. */
    @JvmField
    var extra: Any?

    /** Integer slot. */
    @JvmField
    var offset: Int

    /**
     * Every public constructor delegates here, and some then overwrite slots in their body once
     * the object exists.
     */
    private constructor(kind: Int, payload: Any?, extra: Any?, offset: Int) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
        this.offset = offset
    }

    constructor(marker: Char, kind: Int) : this(
        kind = kind,
        payload = null,
        extra = null,
        offset = 0
    )

    /**
     * The Byte marker only picks this overload; kind alone decides the slots. Kind 10 builds a
     * lane table of 16 ints with an empty gap queue and base 0. Kind 8 builds an empty interval
     * list with a running size of 0. Kind 12 pairs a p8.n with the lock object that indexedItems
     * and restore use. Every other kind gets a synchronized map, which the lifecycle-callback
     * methods cast to a tag-keyed map.
     */
    constructor(marker: Byte, kind: Int) : this(
        kind = kind,
        payload = when (kind) {
            12 -> p8.n()
            10 -> IntArray(1 shl 4)
            8 -> h1.e_2(arrayOfNulls<m0.i_2>(1 shl 4))
            else -> Collections.synchronizedMap(z.e_2(0))
        },
        extra = when (kind) {
            12 -> nq.e_2.a()
            10 -> ArrayDeque<n0.i_2>()
            8 -> null
            else -> null
        },
        offset = when (kind) {
            // Kind 12 starts its index at -1, so indexedItems numbers an empty value list from 0.
            12 -> -1
            10 -> 0
            8 -> 0
            else -> 0
        }
    )

    /**
     * Kind 17 keeps an empty list and the application context, and build() tests them later.
     */
    constructor(context: Context) : this(
        kind = 17,
        payload = ArrayList<Any?>(),
        extra = context.applicationContext,
        offset = 0
    )

    /**
     * Uses the limit that r1_2.c derives from the input.
     */
    constructor(input: l1_2) : this(input, r1_2.c(input))

    /**
     * Kind 14 is the BER reader: the stream, eleven reusable byte buffers for primitive decoding,
     * and a length limit passed to every length read and nested reader.
     */
    constructor(input: q1_2, limit: Int) : this(
        kind = 14,
        payload = input,
        extra = arrayOfNulls<ByteArray>(11),
        offset = limit
    )

    /**
     * Kind 1 copies the path parameters, and the maximum path length becomes offset.
     */
    constructor(parameters: PKIXBuilderParameters) : this(
        kind = 1,
        payload = bt.l_2(bt.k_2(parameters)),
        extra = HashSet<Any?>(),
        offset = parameters.maxPathLength
    )

    /**
     * The same role built from existing parameters uses a fixed offset of 5.
     */
    constructor(parameters: bt.l_2) : this(
        kind = 1,
        payload = parameters,
        extra = HashSet<Any?>(),
        offset = 5
    )

    /**
     * Kind 9 indexes the keys of the intervals that overlap range. The range is clipped to the
     * list, whose offset serves as its size. For example, range 3..10 over a list of size 8 clips
     * to 3..7, which gives five key slots and offset 3, so keyAt(3) reads slot 0.
     */
    constructor(range: IntRange, intervals: m0.e0_2) : this(
        kind = 9,
        payload = null,
        extra = null,
        offset = 0
    ) {
        val list = intervals.l()
        val first = range.first
        // The negative-start check runs before clipping. The clipping below only lowers last.
        if (first < 0) {
            i0.a_2.c("negative nearestRange.first")
        }
        // Caps last at the final valid index of the list.
        val last = Math.min(range.last, list.offset - 1)
        // An empty or inverted window gets the shared m0_2.a and an empty key array, so keyAt
        // always returns null and indexOf searches m0_2.a.
        if (last < first) {
            payload = m0_2.a
            extra = arrayOfNulls<Any?>(0)
            offset = 0
        } else {
            val size = last - first + 1
            extra = arrayOfNulls<Any?>(size)
            offset = first
            val map = z.d0_2<Any?>(size)
            // The visitor gets the clipped bounds, the map and this holder, and is then called
            // once for each overlapping interval.
            val visitor = b0.m_2(first, last, map, this)
            if (first < 0 || first >= list.offset) {
                i0.a_2.d("Index $first, size ${list.offset}")
            }
            if (last < 0 || last >= list.offset) {
                i0.a_2.d("Index $last, size ${list.offset}")
            }
            if (last < first) {
                i0.a_2.a("toIndex ($last) should be not smaller than fromIndex ($first)")
            }
            @Suppress("UNCHECKED_CAST")
            val vector = list.payload as h1.e_2<m0.i_2>
            // Finds the interval holding first by the same lookup that intervalAt uses. Its start
            // may lie before first.
            var position = m0.e0_2.g(first, vector)
            var start = (vector.a[position] as m0.i_2).a
            // Walks consecutive intervals and advances start by each length. With intervals (0,4),
            // (4,2) and (6,4) and window 3..7, it visits all three and stops once start reaches
            // 10, which is past 7.
            while (start <= last) {
                val interval = vector.a[position] as m0.i_2
                visitor.invoke(interval)
                start += interval.b
                position++
            }
            // The map is published only after every interval has been visited.
            payload = map
        }
    }

    /**
     * Kind 13 is a lookup cursor over a SparseArray; -1 means no position has been set yet.
     */
    constructor(source: ol.a_2) : this(
        kind = 13,
        payload = SparseArray<Any?>(),
        extra = source,
        offset = -1
    )

    /**
     * Kind 4 is a complex color: a shader, or a state list with its default color in offset.
     */
    constructor(shader: Shader?, stateList: ColorStateList?, color: Int) : this(
        kind = 4,
        payload = shader,
        extra = stateList,
        offset = color
    )

    /**
     * Kind 5 is the transport-stream seeker. It holds the timestamp adjuster, a scratch buffer,
     * and an id that is passed on each timestamp read.
     */
    constructor(id: Int, adjuster: b6.a0_2) : this(
        kind = 5,
        payload = adjuster,
        extra = b6.u_2(),
        offset = id,
    )

    constructor(source: d3_2) : this(
        kind = 16,
        payload = source,
        extra = null,
        offset = 0
    )

    /**
     * Kind 3 is a flat array of alternating keys and values with room for expectedSize pairs;
     * offset counts the stored pairs.
     */
    constructor(expectedSize: Int) : this(
        kind = 3,
        payload = arrayOfNulls<Any?>(expectedSize * 2),
        extra = null,
        offset = 0
    )

    /**
     * extra is set in the body because ke.a_2 needs this, and the delegation arguments cannot
     * refer to the object under construction.
     */
    constructor(owner: dg.j_2) : this(
        kind = 0,
        payload = null,
        extra = null,
        offset = 0
    ) {
        extra = wc.d_2.a(150, ke.a_2(this, 2))
        payload = owner
    }

    constructor(target: y5.o, value: Int, label: String) : this(
        kind = 6,
        payload = target,
        extra = label,
        offset = value
    )

    /**
     * Zero means "no lane" because putLane stores lane + 1. The base in offset is left unchanged,
     * so later indices are still read against the same window.
     */
    fun reset() {
        (payload
                as
                IntArray)
            .fill(0)
        (extra
                as
                ArrayDeque<*>)
            .clear()
    }

    /**
     * Stores lane + 1 at index relative to the base. For example, with base 100, putLane(103, 2)
     * writes 3 into slot 3, and laneOf(103) then returns 2.
     */
    fun putLane(
        index: Int,
        lane: Int
    ) {
        if (index < 0) {
            i0.a_2.a("Negative lanes are not supported")
        }
        // Moves or grows the window first, so index - offset is a valid slot afterwards.
        advanceBase(index)
        (payload
                as
                IntArray)[index - offset] =
            lane + 1
    }

    /**
     * Returns -1 for indices outside the current window and for slots never written, because the
     * stored 0 minus 1 is -1.
     */
    fun laneOf(
        i: Int
    ): Int {
        val base = offset
        if (i >= base) {
            val lanes = payload as IntArray
            if (i < lanes.size + base) {
                return lanes[i - base] - 1
            }
        }
        return -1
    }

    /**
     * Scans the packed triples written by appendItem, up to offset longs, for the first whose low
     * 26 bits of the third long equal the id. It then passes the callback the high and low halves
     * of the first two longs, which hold left and top, then right and bottom. If no entry matches,
     * the callback is never called.
     */
    fun loadPackages(
        id: Int,
        callback: sp.e_2
    ) {
        val target = id and 0x3ffffff
        val items = payload
                as
                LongArray
        val end = offset
        var slot = 0
        // Keeping slot below size - 2 guarantees that slot + 2 is in bounds.
        while (slot < items.size -
            2 && slot < end
        ) {
            if ((items[slot + 2].toInt() and 0x3ffffff) == target) {
                val first = items[slot]
                val second = items[slot + 1]
                callback.invoke(
                    (first shr 32).toInt(),
                    first.toInt(),
                    (second shr 32).toInt(),
                    second.toInt()
                )
                return
            }
            slot += 3
        }
    }

    /**
     * Tags must be unique: a second registration with the same tag throws IllegalArgumentException
     * from require.
     */
    fun registerNetworkCallback(
        s: String,
        l: LifecycleCallback
    ) {
        @Suppress("UNCHECKED_CAST")
        val map = (payload
                as MutableMap<String, LifecycleCallback>)
        require(!map.containsKey(s)) {
            "LifecycleCallback with tag $s already added to this fragment."
        }
        map[s] = l
        // A positive offset means onCreate has already run, so a callback added afterwards gets
        // g1_2, which carries this holder, the callback and the tag, posted to the main looper.
        if (offset > 0) {
            val mainLooper = zzg(Looper.getMainLooper())
            mainLooper.post(g1_2(this, l, s))
        }
    }

    /**
     * Marks the holder as created, keeps the saved state in extra, and hands each callback the
     * sub-bundle stored under its tag. That sub-bundle is null when there is no saved state or no
     * entry for the tag.
     */
    fun onCreate(
        savedState: Bundle?
    ) {
        offset = 1
        extra = savedState
        @Suppress("UNCHECKED_CAST")
        val map = (payload
                as MutableMap<String, LifecycleCallback>)
        for ((key, value) in map.entries) {
            value.onCreate(
                savedState?.getBundle(
                    key
                )
            )
        }
    }

    /**
     * Gives each callback a fresh bundle to save into and stores it under the callback's tag. A
     * null bundle skips saving entirely.
     */
    fun handleOnProgressChanged(
        bundle: Bundle?
    ) {
        if (bundle != null) {
            @Suppress("UNCHECKED_CAST")
            val map = (payload
                    as MutableMap<String, LifecycleCallback>)
            for ((key, value) in map.entries) {
                val bundle1 =
                    Bundle()
                value.onSaveInstanceState(bundle1)
                bundle.putBundle(
                    key,
                    bundle1
                )
            }
        }
    }

    /**
     * Reads up to 112800 bytes, which is 600 packets of 188 bytes, from the current position, and
     * looks for the packet whose adjusted timestamp brackets targetUs. A result carrying the
     * -9223372036854775807 marker means no timestamp, the same marker the code uses for an unset
     * time. For example, with a target of 5,000,000, timestamps of 4,800,000 at byte 0 and
     * 4,950,000 at byte 188 return position + 188, because 4,950,000 plus 100,000 exceeds the
     * target.
     */
    override fun a(
        source: z6.j_2,
        targetUs: Long
    ): z6.g_2 {
        val position = source.d
        val min = minOf(112800L, source.c - position).toInt()
        val data = extra
                as b6.u_2
        data.C(min)
        source.d(
            data.a,
            0,
            min,
            false
        )
        val end =
            data.c
        var byteOffset = -1L
        var lastAdjustedPresentationTimeUs = -1L
        var seekPositionPresentationTimeUs =
            -9_223_372_036_854_775_807L
        while (data.a() >= 188) {
            val source = data.a
            var next = data.b
            // Advances from data.b to the next 'G' byte, which is where each 188-byte packet is
            // expected to begin.
            while (next < end && source[next].toInt() != 'G'.code) {
                next++
            }
            val nextTs = next +
                    188
            // A packet that does not fit completely before end stops the scan.
            if (nextTs <= end) {
                val presentationTimeUs = bd.l_2.y(
                    data,
                    next,
                    offset
                )
                if (presentationTimeUs != -9_223_372_036_854_775_807L) {
                    val adjustedPresentationTimeUs = (payload
                            as b6.a0_2
                            )
                        .b(presentationTimeUs)
                    // If the first timestamp is already past the target, the result is that time
                    // with -1 at the read position. Otherwise the result is the byte index of the
                    // previous timed packet, which is held in lastAdjustedPresentationTimeUs
                    // despite its name.
                    if (adjustedPresentationTimeUs > targetUs) {
                        return if (seekPositionPresentationTimeUs == -9_223_372_036_854_775_807L) z6.g_2(
                            adjustedPresentationTimeUs,
                            -1,
                            position
                        ) else z6.g_2(
                            -9_223_372_036_854_775_807L,
                            0,
                            position +
                                    lastAdjustedPresentationTimeUs
                        )
                    }
                    seekPositionPresentationTimeUs =
                        adjustedPresentationTimeUs
                    // A packet within 100,000 µs below the target is close enough, so its own byte
                    // position is returned.
                    if (100_000L + adjustedPresentationTimeUs >
                        targetUs
                    ) {
                        return z6.g_2(
                            -9_223_372_036_854_775_807L,
                            0,
                            position +
                                    next
                        )
                    }
                    lastAdjustedPresentationTimeUs =
                        next.toLong()
                }
                // Passes nextTs to data.F and records it as byteOffset, the end of the last
                // complete packet scanned.
                data.F(nextTs)
                byteOffset = nextTs.toLong()
            } else {
                break
            }
        }
        // Running out of data returns the last timestamp seen with -2 and the end of the scanned
        // bytes. If no timestamp was seen at all, it returns g_2.d.
        return if (seekPositionPresentationTimeUs != -9_223_372_036_854_775_807L) z6.g_2(
            seekPositionPresentationTimeUs,
            -2,
            position +
                    byteOffset
        ) else z6.g_2.d
    }

    /**
     * Resets the scratch buffer through D, using the shared array b6.d0_2.c and its length.
     */
    override fun f() {
        val bytes = b6.d0_2.c
        val data = extra
                as b6.u_2
        data.D(
            bytes.size,
            bytes
        )
    }

    /**
     * Appends an interval that starts at the current total and grows the total by i. Sizes 4 and
     * then 2 give (0,4) and (4,2) with offset 6. A size of 0 adds nothing.
     */
    fun addInterval(
        i: Int,
        r: m0.r_2
    ) {
        if (i < 0) {
            i0.a_2.a("size should be >=0")
        }
        if (i == 0) {
            return
        }
        val item = m0.i_2(
            offset,
            i,
            r
        )
        offset += i
        @Suppress("UNCHECKED_CAST")
        (payload
                as h1.e_2<m0.i_2>).b(item)
    }

    /**
     * An index also counts as being in the lane when it has no lane (-1) or when it was stored
     * with lane -2.
     */
    fun isInLane(
        i: Int,
        lane: Int
    ): Boolean {
        val p = laneOf(i)
        return p == lane || p == -1 || p == -2
    }

    /**
     * The flag is true when zzcu.zza(true) is true or the list holds the value zzcm.zza returns
     * for the stored context. A null list fails on !!.
     */
    fun build(): xi.a_2 {
        val contains = zzcu.zza(
            true
        ) ||
                (payload
                        as ArrayList<*>?)!!.contains(
                    zzcm.zza(
                        extra
                                as Context?
                    )
                )
        return xi.a_2(
            contains,
            this
        )
    }

    /**
     * The stored o0_2 is checked both before and after v1_2.h, which receives this holder. An
     * exception present after the call is thrown in place of the result.
     */
    fun buildOrThrow(): v1_2 {
        val exception = extra
                as o0_2?
        if (exception != null) {
            throw exception.a()
        }
        @Suppress("UNCHECKED_CAST")
        val c =
            v1_2.h(
                offset,
                payload
                        as Array<Any?>?,
                this
            )
        val exception1 = extra
                as o0_2?
        if (exception1 != null) {
            throw exception1.a()
        } else {
            return c
        }
    }

    /**
     * Doubles the length until it reaches capacity. For example, 16 grows to 64 when 40 slots are
     * requested. The old contents are copied starting at destinationOffset, which lets advanceBase
     * shift them right in the same step.
     */
    fun ensureCapacity(capacity: Int, destinationOffset: Int) {
        if (capacity > 131072) {
            i0.a_2.a("Requested item capacity $capacity is larger than max supported: 131072!")
        }
        val lanes = payload as IntArray
        if (lanes.size < capacity) {
            var length = lanes.size
            while (length < capacity) {
                length *= 2
            }
            val current = payload as IntArray
            val resized = IntArray(length)
            current.copyInto(resized, destinationOffset)
            payload = resized
        }
    }

    /**
     * Keeps index inside the window [offset, offset + size). Ahead of the base but within 131072
     * slots, the array simply grows. Otherwise the base is recentered to index - size / 2, floored
     * at 0. For example, base 0, size 16 and index 200000 move the base to 199992 and clear all 16
     * slots.
     */
    fun advanceBase(index: Int) {
        val previousBase = offset
        val requested = index - previousBase
        if (requested >= 0 && requested < 131072) {
            ensureCapacity(requested + 1, 0)
        } else {
            offset = Math.max(index - (payload as IntArray).size / 2, 0)
            val delta = offset - previousBase
            // Moving forward slides the surviving entries down by delta and zeroes the vacated
            // tail. A delta at least as large as the array clears every slot.
            if (delta >= 0) {
                val lanes = payload as IntArray
                if (delta < lanes.size) {
                    lanes.copyInto(lanes, 0, delta, lanes.size)
                }
                val current = payload as IntArray
                current.fill(0, Math.max(0, current.size - delta), (payload as IntArray).size)
            } else {
                // Moving back shifts the contents right by the gap. For example, base 1000 and
                // index 5 move the base to 0 and grow 16 slots to 1024 with the old values at
                // 1000. If growing would pass 131072, the contents shift in place and the front is
                // zeroed instead.
                val shift = -delta
                val lanes = payload as IntArray
                if (lanes.size + shift < 131072) {
                    ensureCapacity(lanes.size + shift + 1, shift)
                } else {
                    if (shift < lanes.size) {
                        lanes.copyInto(lanes, shift, 0, lanes.size - shift)
                    }
                    val current = payload as IntArray
                    current.fill(0, 0, Math.min(current.size, shift))
                }
            }
        }
        // Drop entries that fell outside the window now covered by the lane buffer.
        @Suppress("UNCHECKED_CAST")
        val gaps = extra as ArrayDeque<n0.i_2>
        while (!gaps.isEmpty() && gaps.first().a < offset) {
            gaps.removeFirst()
        }
        // The end bound is inclusive, so an entry exactly at offset + size survives.
        while (!gaps.isEmpty() && gaps.last().a > offset + (payload as IntArray).size) {
            gaps.removeLast()
        }
    }

    /**
     * Linear backward scan, so the cost grows with index. Unassigned indices match any lane, so
     * the scan often stops at index - 1. It returns -1 when no index qualifies.
     */
    fun findPreviousInLane(index: Int, lane: Int): Int {
        for (i in index - 1 downTo 0) {
            if (isInLane(i, lane)) {
                return i
            }
        }
        return -1
    }

    /**
     * Moves a persistent cursor over the SparseArray's ascending keys to the largest key not
     * greater than key, so nearby consecutive lookups take few steps. With keys 0, 10 and 20,
     * lookup(15) lands on 10. A key below every entry returns the first value.
     */
    fun lookup(key: Int): Any? {
        if (offset == -1) {
            offset = 0
        }
        val entries = payload as SparseArray<*>
        while (offset > 0 && key < entries.keyAt(offset)) {
            offset--
        }
        while (offset < entries.size() - 1 && key >= entries.keyAt(offset + 1)) {
            offset++
        }
        return entries.valueAt(offset)
    }

    /**
     * offset is the total size kept by addInterval. The last interval found is cached in extra, so
     * repeated hits within the same interval skip the search.
     */
    fun intervalAt(index: Int): m0.i_2 {
        if (index < 0 || index >= offset) {
            i0.a_2.d("Index $index, size $offset")
        }
        val cached = extra as m0.i_2?
        if (cached != null) {
            val start = cached.a
            if (index < cached.b + start && start <= index) {
                return cached
            }
        }
        @Suppress("UNCHECKED_CAST")
        val vector = payload as h1.e_2<m0.i_2>
        val position = m0.e0_2.g(index, vector)
        val interval = vector.a[position] as m0.i_2
        extra = interval
        return interval
    }

    /**
     * Binary search on a only gives a correct answer while the deque stays sorted by a. A miss
     * returns a negative insertion point, and getOrNull turns that into null.
     */
    fun gapsFor(index: Int): IntArray? {
        @Suppress("UNCHECKED_CAST")
        val gaps = extra as ArrayDeque<n0.i_2>
        val item = gaps.getOrNull(gaps.binarySearch { compareValues(it.a, index) })
        if (item != null) {
            return item.b
        }
        return null
    }

    /**
     * Reads map.c at the slot that map.d finds for the key. A negative slot means the key is
     * absent.
     */
    fun indexOf(key: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        val map = payload as z.d0_2<Any?>
        val slot = map.d(key)
        if (slot >= 0) {
            return map.c[slot]
        }
        return -1
    }

    /**
     * index is absolute. Subtracting the window start means an index before the start, or past the
     * last slot, returns null.
     */
    fun keyAt(index: Int): Any? {
        val position = index - offset
        if (position >= 0) {
            @Suppress("UNCHECKED_CAST")
            val keys = extra as Array<Any?>
            if (position <= keys.lastIndex) {
                return keys[position]
            }
        }
        return null
    }

    /**
     * A shader always makes the color non-stateful. Without one, only a stateful state list
     * counts.
     */
    fun isStateful(): Boolean {
        val shader = payload
                as Shader?
        if (shader == null) {
            val stateList =
                extra
                        as ColorStateList?
            if (stateList != null &&
                stateList.isStateful
            ) {
                return true
            }
        }
        return false
    }

    override fun toString(): String = when (kind) {
        15 -> buildPath()
        else -> super.toString()
    }

    /**
     * Renders offset + 1 elements after a leading "$". An element matching rq.k_2.e appends [n]
     * unless its slot in extra is -1. Other rq.g_2 elements append .name when their slot is
     * non-negative. Any other element except vq.l_2.a appends ['element']. For example, stored
     * values 2 and then a name resolving to "id" give "$[2].id".
     */
    fun buildPath(): String {
        val sb = StringBuilder(
            ("$")
        )
        val itemCount =
            offset + 1
        for (i in 0 until itemCount) {
            val element =
                (payload
                        as
                        Array<Any?>
                        )[i]
            if (element is rq.g_2) {
                val pathElement =
                    element
                if (pathElement.e() == rq.k_2.e) {
                    val index = (extra
                            as
                            IntArray
                            )[i]
                    if (index != -1) {
                        sb.append(
                            '['
                        ).append(
                            index
                        ).append(
                            ']'
                        )
                    }
                } else {
                    val nameIndex = (extra
                            as
                            IntArray
                            )[i]
                    if (nameIndex >= 0) {
                        val name =
                            pathElement.g(
                                nameIndex
                            )
                        sb.append(
                            '.'
                        ).append(
                            name
                        )
                    }
                }
            } else if (element !== vq.l_2.a) {
                sb.append(
                    "['"
                ).append(
                    element
                ).append(
                    "']"
                )
            }
        }
        return sb.toString()
    }

    /**
     * Appends a pair without looking for an existing key, so a repeated key takes a second pair.
     * With two pairs in a 4-slot array, the array grows to dj.f0_2.f(4, 6), the key goes to index
     * 4, the value to index 5, and offset becomes 3.
     */
    fun put(key: Any?, value: Any?) {
        val required = (offset + 1) * 2
        @Suppress("UNCHECKED_CAST")
        val entries = payload as Array<Any?>
        if (required > entries.size) {
            payload = entries.copyOf(dj.f0_2.f(entries.size, required))
        }
        dj.t.c(key, value)
        @Suppress("UNCHECKED_CAST")
        val current = payload as Array<Any?>
        val size = offset
        val slot = size * 2
        current[slot] = key
        current[slot + 1] = value
        offset = size + 1
    }

    /**
     * Grows once for the whole collection up front, so the put calls that follow do not reallocate
     * one pair at a time.
     */
    fun putAll(collection: Collection<Map.Entry<*, *>>) {
        if (collection is Collection<*>) {
            val size = offset
            val required = (collection.size + size) * 2
            @Suppress("UNCHECKED_CAST")
            val entries = payload as Array<Any?>
            if (required > entries.size) {
                payload = entries.copyOf(dj.f0_2.f(entries.size, required))
            }
        }
        for (entry in collection) {
            put(entry.key, entry.value)
        }
    }

    /**
     * Reads one BER element, or returns null at end of stream. Header bit 0x20 marks constructed
     * encodings. Bit 0x40 is tested before 0x80, so a header with both class bits takes the 0x40
     * path. Tag numbers 4, 8, 16 and 17 are the universal OCTET STRING, EXTERNAL, SEQUENCE and
     * SET.
     */
    @Throws(IOException::class)
    fun readObject(): rr.e_2? {
        val input: InputStream = payload as q1_2
        val tagHeader = input.read()
        if (tagHeader == -1) {
            return null
        }
        var constructed = false
        if (input is n1_2) {
            input.f = false
            input.d()
        }
        val tagNo = rr.h_2.z(input, tagHeader)
        if ((tagHeader and 0x20) != 0) {
            constructed = true
        }
        val limit = offset
        val length = rr.h_2.m(input, limit)
        // A negative length means indefinite length, which is allowed only for constructed
        // encodings. The nested reader shares this limit and reads until the stream's end marker.
        if (length < 0) {
            if (!constructed) {
                throw IOException("indefinite-length primitive encoding encountered")
            }
            val indefinite = n1_2(input, limit)
            val parser = MultiKindHolder(indefinite, limit)
            if ((tagHeader and 0x40) != 0) {
                return rr.x_2(tagNo, parser)
            }
            if ((tagHeader and 0x80) != 0) {
                return i0_2(true, tagNo, parser)
            }
            when (tagNo) {
                4 -> return rr.b0_2(parser)
                8 -> return rr.o0_2(parser)
                16 -> {
                    val sequence = rr.e0_2(0)
                    sequence.b = parser
                    return sequence
                }
                17 -> {
                    val set = rr.g0_2(0)
                    set.b = parser
                    return set
                }
                else -> throw nt.d_2("unknown BER object encountered: 0x" + Integer.toHexString(tagNo))
            }
        }
        // A definite length bounds the nested stream, so nested readers cannot read past this
        // element.
        val definite = l1_2(input, length)
        if ((tagHeader and 0x40) != 0) {
            val contents = definite.d()
            return k0_2(constructed, tagNo, contents)
        }
        if ((tagHeader and 0x80) != 0) {
            val parser = MultiKindHolder(definite)
            return i0_2(constructed, tagNo, parser)
        }
        if (constructed) {
            when (tagNo) {
                4 -> {
                    val parser = MultiKindHolder(definite)
                    return rr.b0_2(parser)
                }
                8 -> {
                    val parser = MultiKindHolder(definite)
                    return rr.o0_2(parser)
                }
                16 -> {
                    val parser = MultiKindHolder(definite)
                    val sequence = rr.e0_2(1)
                    sequence.b = parser
                    return sequence
                }
                17 -> {
                    val parser = MultiKindHolder(definite)
                    val set = rr.g0_2(1)
                    set.b = parser
                    return set
                }
                else -> throw IOException("unknown tag $tagNo encountered")
            }
        }
        // Primitive encodings other than OCTET STRING are decoded at once, using the shared
        // buffers. An IllegalArgumentException from decoding is rethrown as a corrupted-stream
        // error.
        if (tagNo != 4) {
            try {
                @Suppress("UNCHECKED_CAST")
                return rr.h_2.d(tagNo, definite, extra as Array<ByteArray?>)
            } catch (e: IllegalArgumentException) {
                throw nt.d_2("corrupted stream detected", e, 1)
            }
        }
        // Primitive octet strings keep the bounded stream instead of reading it into memory here.
        val octets = rr.b0_2()
        octets.b_3 = definite
        return octets
    }

    /**
     * A primitive tagged object must come from a definite-length stream, since its contents are
     * read fully through l1_2. A constructed one holding exactly one element counts as explicit.
     * Otherwise its elements become a sequence, and a shared empty constant is used when there are
     * none. Indefinite input yields h0_2 and definite input yields c1_2.
     */
    @Throws(IOException::class)
    fun readTaggedObject(tagNo: Int, constructed: Boolean): rr.u_2 {
        val input = payload as q1_2
        if (!constructed) {
            val contents = (input as l1_2).d()
            val octets = w0_2(contents)
            return c1_2(false, tagNo, octets)
        }
        val vector = readVector()
        val items = vector.a as Vector<*>
        if (input is n1_2) {
            if (items.size == 1) {
                val element = vector.f(0)
                return h0_2(true, tagNo, element)
            }
            val sequence = if (items.size < 1) rr.y_2.a else rr.d0_2(vector)
            return h0_2(false, tagNo, sequence)
        }
        if (items.size == 1) {
            val element = vector.f(0)
            return c1_2(true, tagNo, element)
        }
        val sequence: rr.r_2 = if (items.size < 1) p0_2.a else j1_2(vector)
        return c1_2(false, tagNo, sequence)
    }

    /**
     * Reads elements until readObject returns null. m1_2 elements are converted through d() and
     * all others through toASN1Primitive.
     */
    @Throws(IOException::class)
    fun readVector(): r9.i_2 {
        val vector = r9.i_2(1)
        while (true) {
            val element = readObject() ?: return vector
            if (element is m1_2) {
                vector.d(element.d())
            } else {
                vector.d(element.toASN1Primitive())
            }
        }
    }

    /**
     * e() and g(null) bracket the read in try/finally, so the release happens even when reading
     * fails. The last value is numbered offset. For example, offset 9 with three values gives
     * indices 7, 8 and 9.
     */
    suspend fun indexedItems(): List<IndexedValue<p8.o0_2>> {
        val mutex = extra as nq.d_2
        mutex.e()
        try {
            val values = (payload as p8.n).b()
            val first = offset - values.size + 1
            return values.mapIndexed { i, p ->
                IndexedValue(first + i, p)
            }
        } finally {
            mutex.g(null)
        }
    }

    /**
     * Under the same bracket, records the item's index and passes its value to the payload's a.
     */
    suspend fun restore(item: IndexedValue<p8.o0_2>) {
        val mutex = extra as nq.d_2
        mutex.e()
        try {
            offset = item.index
            (payload as p8.n).a(item.value)
        } finally {
            mutex.g(null)
        }
    }

    companion object {

        /**
         * Skips to the first start tag. A "selector" root becomes a state-list holder carrying its
         * default color, a "gradient" root becomes a shader holder, and any other root throws.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun inflate(resId: Int, theme: Resources.Theme?, resources: Resources): MultiKindHolder {
            val xml: XmlResourceParser = resources.getXml(resId)
            val set: AttributeSet = Xml.asAttributeSet(xml)
            var next: Int
            do {
                next = xml.next()
            } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT)
            if (next != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            val name = xml.name
            if (name != "gradient") {
                if (name != "selector") {
                    throw XmlPullParserException(xml.positionDescription + ": unsupported complex color tag " + name)
                }
                val list = g4.c_2.b(resources, xml, set, theme)
                val defaultColor = list.defaultColor
                return MultiKindHolder(null, list, defaultColor)
            }
            val name1 = xml.name
            if (name1 != "gradient") {
                throw XmlPullParserException(xml.positionDescription + ": invalid gradient color tag " + name1)
            }
            val array: TypedArray = g4.b_2.g(resources, theme, set, c4.a_2.d)
            // Each attribute is read from the typed array only when the android namespace
            // attribute is present. A missing attribute gives 0.
            val startX = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null)
                array.getFloat(8, 0.0f) else 0.0f
            val startY = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null)
                array.getFloat(9, 0.0f) else 0.0f
            val endX = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null)
                array.getFloat(10, 0.0f) else 0.0f
            val endY = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null)
                array.getFloat(11, 0.0f) else 0.0f
            val centerX = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null)
                array.getFloat(3, 0.0f) else 0.0f
            val centerY = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null)
                array.getFloat(4, 0.0f) else 0.0f
            val type = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null)
                array.getInt(2, 0) else 0
            val startColor = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null)
                array.getColor(0, 0) else 0
            val hasCenterColor =
                xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
            val centerColor = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null)
                array.getColor(7, 0) else 0
            val endColor = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null)
                array.getColor(1, 0) else 0
            val tileMode = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null)
                array.getInt(6, 0) else 0
            val gradientRadius = if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null)
                array.getFloat(5, 0.0f) else 0.0f
            array.recycle()
            // Only item tags exactly one level below the gradient are collected. The loop ends at
            // the gradient's closing tag or at the end of the document.
            val innerDepth = xml.depth + 1
            val parser: XmlPullParser = xml
            val offsets = ArrayList<Float>(20)
            val colors = ArrayList<Int>(20)
            while (true) {
                val event = parser.next()
                if (event == XmlPullParser.END_DOCUMENT) {
                    break
                }
                val depth = parser.depth
                if (depth < innerDepth && event == XmlPullParser.END_TAG) {
                    break
                }
                if (event == XmlPullParser.START_TAG && depth <= innerDepth && parser.name == "item") {
                    val itemArray = g4.b_2.g(resources, theme, set, c4.a_2.e)
                    val hasColor = itemArray.hasValue(0)
                    val hasOffset = itemArray.hasValue(1)
                    // Every item needs both a color and an offset, otherwise parsing stops with an
                    // exception.
                    if (!hasColor || !hasOffset) {
                        throw XmlPullParserException(
                            parser.positionDescription +
                                    ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
                        )
                    }
                    val itemColor = itemArray.getColor(0, 0)
                    val itemOffset = itemArray.getFloat(1, 0.0f)
                    itemArray.recycle()
                    colors.add(itemColor)
                    offsets.add(itemOffset)
                }
            }
            // Item stops take precedence over the start, center and end colors. The center color
            // is used only when its attribute is present.
            var stops: ea.e_2? = if (colors.size > 0) ea.e_2(colors, offsets) else null
            if (stops == null) {
                stops = if (hasCenterColor) {
                    ea.e_2(startColor, centerColor, endColor)
                } else {
                    ea.e_2(startColor, endColor)
                }
            }
            val shader: Shader
            // Type 1 is radial and needs a positive radius, type 2 is sweep, and any other value
            // is linear. Tile mode 1 repeats, 2 mirrors, and anything else clamps.
            if (type != 1) {
                if (type != 2) {
                    val mode = when (tileMode) {
                        1 -> Shader.TileMode.REPEAT
                        2 -> Shader.TileMode.MIRROR
                        else -> Shader.TileMode.CLAMP
                    }
                    shader = LinearGradient(
                        startX, startY, endX, endY,
                        stops.b as IntArray, stops.c as FloatArray?, mode
                    )
                } else {
                    shader = SweepGradient(centerX, centerY, stops.b as IntArray, stops.c as FloatArray?)
                }
            } else {
                if (gradientRadius <= 0.0f) {
                    throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                }
                val mode = when (tileMode) {
                    1 -> Shader.TileMode.REPEAT
                    2 -> Shader.TileMode.MIRROR
                    else -> Shader.TileMode.CLAMP
                }
                shader = RadialGradient(
                    centerX, centerY, gradientRadius,
                    stops.b as IntArray, stops.c as FloatArray?, mode
                )
            }
            return MultiKindHolder(shader, null, 0)
        }

        /**
         * Reserves three longs per entry at offset. When full, both payload and extra grow to
         * max(double, needed). Left and top are packed into the first long and right and bottom
         * into the second, so loadPackages can recover them by shifting.
         */
        @JvmStatic
        fun appendItem(holder: MultiKindHolder, id: Int, left: Int, top: Int, right: Int, bottom: Int, parentId: Int) {
            val items = holder.payload as LongArray
            val start = holder.offset
            val end = start + 3
            holder.offset = end
            val length = items.size
            if (length <= end) {
                val newSize = Math.max(length * 2, end)
                holder.payload = items.copyOf(newSize)
                holder.extra = (holder.extra as LongArray).copyOf(newSize)
            }
            val data = holder.payload as LongArray
            data[start] = (left.toLong() shl 32) or (top.toLong() and 0xffffffffL)
            data[start + 1] = (bottom.toLong() and 0xffffffffL) or (right.toLong() shl 32)
            // Only the low 26 bits of each id are kept. A negative parentId is still packed this
            // way but skips the search below.
            val parent = parentId and 0x3ffffff
            // Third slot: flag bits, distance to the parent entry (bits 52..60), parent id and own id.
            data[start + 2] = (0L shl 63) or (0L shl 62) or (1L shl 61) or (0L shl 52) or
                    (parent.toLong() shl 26) or (id and 0x3ffffff).toLong()
            // Walks back to the most recent entry whose id equals the parent and writes into that
            // entry's bits 52..60 the distance to the new entry, masked to 9 bits. For example, a
            // parent at index 0 and a child at index 6 store 6 on the parent, and each later child
            // overwrites it.
            if (parentId >= 0) {
                var i = start - 3
                while (i >= 0) {
                    val slot = i + 2
                    val packed = data[slot]
                    if ((packed.toInt() and 0x3ffffff) == parent) {
                        data[slot] = (packed and 0x1ff0000000000000L.inv()) or
                                (((start - i) and 0x1ff).toLong() shl 52)
                        return
                    }
                    i -= 3
                }
            }
        }
    }
}
