/*
 * Combines a kind-selected create(), which returns one of eight measurement values, with a timeout
 * queue kept in zq.e_2's static state. The queue is a singly linked list from the head node
 * zq.e_2.l, linked through f and ordered by each node's absolute deadline g. scheduleTimeout
 * inserts nodes and starts the watchdog thread on first use. awaitTimedOutSegment is the waiting
 * side, sleeping on zq.e_2.i and unlinking the first expired node. Methods m, r and u throw, a is
 * empty, and n only logs.
 */
package measurement

import android.os.Bundle
import android.util.Log
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpr
import com.google.android.gms.internal.measurement.zzqg
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzrq
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class TimeoutQueueFactory(@JvmField val kind: Int) :
    ValueProvider, xj.a_2, u4.f_2<Any?>, z6.o, zb.f_2 {

    override fun a(bytes: ByteArray, value: Any?, digest: MessageDigest) {
    }

    override fun m() {
        throw UnsupportedOperationException()
    }

    /**
     * Level 3 is Log.DEBUG, so the message only appears when debug logging is enabled for that
     * tag.
     */
    override fun n(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun r(id: Int, type: Int): z6.d0_2 {
        throw UnsupportedOperationException()
    }

    override fun u(seekMap: z6.x_2) {
        throw UnsupportedOperationException()
    }

    /**
     * Kinds 0 to 6 pick a fixed source; 7 and any other value fall to zzqg.zza().
     */
    override fun create(): Any? {
        return when (this.kind) {
            0 -> {
                ConfigDefaults.flags
                zzrq.zza()
            }
            1 -> {
                ConfigDefaults.flags
                zzpr.zzc()
            }
            2 -> {
                ConfigDefaults.flags
                zzqp.zzg()
            }
            3 -> {
                ConfigDefaults.flags
                zzqp.zzi()
            }
            4 -> {
                ConfigDefaults.flags
                zzqp.zzf()
            }
            5 -> {
                ConfigDefaults.flags
                zzow.zza()
            }
            6 -> {
                ConfigDefaults.flags
                zzpc.zzan().toInt()
            }
            else -> zzqg.zza()
        }
    }

    companion object {
        @JvmField
        val QUEUE_0: TimeoutQueueFactory = TimeoutQueueFactory(0)
        @JvmField
        val QUEUE_1: TimeoutQueueFactory = TimeoutQueueFactory(1)
        @JvmField
        val QUEUE_2: TimeoutQueueFactory = TimeoutQueueFactory(2)
        @JvmField
        val QUEUE_3: TimeoutQueueFactory = TimeoutQueueFactory(3)
        @JvmField
        val QUEUE_4: TimeoutQueueFactory = TimeoutQueueFactory(4)
        @JvmField
        val QUEUE_5: TimeoutQueueFactory = TimeoutQueueFactory(5)
        @JvmField
        val QUEUE_6: TimeoutQueueFactory = TimeoutQueueFactory(6)
        @JvmField
        val QUEUE_7: TimeoutQueueFactory = TimeoutQueueFactory(7)

        @JvmStatic
        fun scheduleTimeout(segment: zq.e_2, timeoutNanos: Long, hasDeadline: Boolean) {
            val lock: ReentrantLock = zq.e_2.h
            // Creates the head node and starts the thread on the first call only; as a daemon, the
            // thread doesn't keep the process alive.
            if (zq.e_2.l == null) {
                zq.e_2.l = zq.e_2()
                val thread: Thread = ec.a_2("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val nanoTime: Long = System.nanoTime()
            // When both limits are set the sooner wins. Example: with now at 100, a timeout of 50
            // and c() at 130, g becomes 100+min(50,30)=130. With neither set, this throws.
            if (timeoutNanos != 0L && hasDeadline) {
                segment.g = Math.min(timeoutNanos, segment.c() - nanoTime) + nanoTime
            } else if (timeoutNanos != 0L) {
                segment.g = timeoutNanos + nanoTime
            } else if (hasDeadline) {
                segment.g = segment.c()
            } else {
                throw AssertionError()
            }
            val remaining: Long = segment.g - nanoTime
            // Insert the segment into the queue, which is sorted by time remaining.
            var prev: zq.e_2 = zq.e_2.l!!
            var next: zq.e_2? = prev.f
            // Walks past nodes with equal or less remaining time, so ties keep insertion order.
            while (next != null && remaining >= next.g - nanoTime) {
                prev = next
                next = prev.f
            }
            segment.f = next
            prev.f = segment
            // Signals only when the node became first, since the waiter sleeps until the first
            // node's deadline.
            if (prev === zq.e_2.l) {
                zq.e_2.i.signal()
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimedOutSegment(): zq.e_2? {
            val head: zq.e_2 = zq.e_2.l!!
            val next: zq.e_2? = head.f
            // With an empty queue it waits up to j ms. If the queue is still empty after at least
            // k nanoseconds, it returns the head node itself; otherwise it returns null so the
            // caller loops.
            if (next == null) {
                val nanoTime: Long = System.nanoTime()
                zq.e_2.i.await(zq.e_2.j, TimeUnit.MILLISECONDS)
                val currentHead: zq.e_2 = zq.e_2.l!!
                if (currentHead.f == null && System.nanoTime() - nanoTime >= zq.e_2.k) {
                    return zq.e_2.l
                }
                return null
            }
            val nanoTime2: Long = System.nanoTime()
            val waitNanos: Long = next.g - nanoTime2
            // When the first node isn't due yet, it sleeps until that node's deadline and returns
            // null so the caller re-checks a list that may have changed.
            if (waitNanos > 0L) {
                zq.e_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // Unlinks the expired first node, clears its link and sets its state e to 2 before
            // returning it.
            zq.e_2.l!!.f = next.f
            next.f = null
            next.e = 2
            return next
        }
    }
}
