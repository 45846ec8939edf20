/*
 * Implements a zero-argument function whose invoke chooses its work by kind and casts the receiver
 * given to j_2 to the type that branch needs, so a receiver of the wrong type throws
 * ClassCastException. Several kinds return a Boolean check, and most others return Unit after a
 * single call on the receiver. Kind 13 walks a node's ancestors to give nodes in a set a new
 * state, marks the remaining entries Inactive, then runs a callback and resets the writer's
 * collections and flag. Every kind above 13 goes to the final branch.
 */
package app.tasks

import ads_mobile_sdk.xq0
import ads_mobile_sdk.yn_2
import android.os.Build
import android.os.Looper
import android.view.View
import app.regex.t
import g.d0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.j_2
import p8.u0_2
import q2.u1_2
import r1.r_2
import r2.w_2
import w1.h_2
import w1.u_2
import w1.v_2

/**
 * arity, flags, owner, receiver, name and signature go to j_2 in a different order from this
 * parameter list; only kind is kept here, to pick the branch.
 */
class GridFileViewHolder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : j_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            this.receiver as ThreadChecks
            // Passes the current thread name, a fixed prefix and false to t.X, and kind 1 does the
            // same with another prefix; the cast here only checks the receiver's type.
            t.X(Thread.currentThread().name, "Firebase Background Thread #", false)
        }
        1 -> {
            this.receiver as ThreadChecks
            t.X(Thread.currentThread().name, "Firebase Blocking Thread #", false)
        }
        2 -> {
            this.receiver as ThreadChecks;
            // True when the caller is not on the main looper's thread.
            !Looper.getMainLooper().isCurrentThread
        }
        // Kinds 3 and 4 differ only in the key; false and yn_2.b_3 go as the other two arguments,
        // and the result is cast to Boolean.
        3 -> (this.receiver as xq0).a("gads:attribution_reporting:enabled", false, yn_2.b_3) as Boolean
        4 -> (this.receiver as xq0).a("gads:topics_signal:enabled", false, yn_2.b_3) as Boolean
        5 -> {
            (this.receiver as d0_2).f()
            Unit
        }
        6 -> {
            (this.receiver as d0_2).f()
            Unit
        }
        7 -> {
            (this.receiver as u0_2).c_3.w(true)
            Unit
        }
        8 -> {
            (this.receiver as u0_2).c_3.w(false)
            Unit
        }
        9 -> {
            (this.receiver as u0_2).c_3.w(false)
            Unit
        }
        10 -> {
            val view = this.receiver as View
            // On API 30 and above both calls run, and on 29 only the second runs; below 29 the
            // result is null, and it is also null whenever e4.f_2.b returns null.
            if (Build.VERSION.SDK_INT >= 30) e4.b_2.i(view)
            if (Build.VERSION.SDK_INT >= 29) e4.f_2.b(view)?.let { u2.a_2(it, view) } else null
        }
        11 -> {
            val host = this.receiver as w_2
            // Clears focus when the host or any descendant holds it.
            if (host.isFocused || host.hasFocus()) host.clearFocus()
            else if (host.hasFocus()) {
                host.findFocus()?.clearFocus()
                host.clearFocus()
            }
            Unit
        }
        12 -> (this.receiver as w_2).A()
        13 -> {
            val writer = this.receiver as h_2
            // When c yields nothing, owner is null and every entry left in active is marked
            // Inactive.
            val owner = writer.c.get() as v_2?
            val removals = writer.d
            val active = writer.e
            if (owner == null) {
                // Marks every entry still in the set as Inactive
                val elements = active.b
                val metadata = active.a
                // Words 0 through size - 2 of metadata are scanned, so a metadata array shorter
                // than 2 skips the scan.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A word that gives the constant after this mask is skipped whole;
                        // otherwise each byte below 128 marks an occupied slot whose element is at
                        // i * 8 + j, so word 1, byte 2 is element 10.
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // With lastIndex 2, i = 0 gives (-2).inv() = 1, then ushr 31 = 0, so 8
                            // slots; i = 2 gives 0.inv() = -1, then ushr 31 = 1, so 7 slots, and
                            // the break below ends the scan.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as w1.e_2).t(u_2.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
            } else if (owner.n_2) {
                // When removals contains the owner, N0 runs before M0 reads the state that is
                // handed down.
                if (removals.c(owner)) owner.N0()
                val state = owner.M0()
                if (!owner.a.n_2) {
                    n2.a_2.b("visitAncestors called on an unattached node")
                }
                // Walks upward from the owner's own node; a node counts toward targetCount as soon
                // as it has the 0x400 bit, so nodes up to and including the first such node take
                // state, and nodes from the second one onward become ActiveParent.
                var node: r_2? = owner.a
                var parent = q2.f_2.x(owner)
                var targetCount = 0
                while (parent != null) {
                    // A parent whose mask has no bit of 0x1400 is passed over without walking its
                    // nodes.
                    if (((parent.F.f as r_2).d and 0x1400) != 0) {
                        while (node != null) {
                            val kindSet = node.c_3
                            if ((kindSet and 0x1400) != 0) {
                                if ((kindSet and 0x400) != 0) targetCount++
                                if (node is w1.e_2 && active.c(node)) {
                                    if (targetCount <= 1) node.t(state)
                                    else node.t(u_2.ActiveParent)
                                    // The node is handed to active.l after its state is set; the
                                    // scan below then marks Inactive every entry that active still
                                    // holds.
                                    active.l(node)
                                }
                            }
                            node = node.e
                        }
                    }
                    parent = parent.v()
                    node = parent?.F?.e as u1_2?
                }
                // Marks every entry still in the set as Inactive
                val elements = active.b
                val metadata = active.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as w1.e_2).t(u_2.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
            }
            // These last steps run in all three cases, including when the owner exists but n_2 is
            // false and no state changes.
            writer.b.invoke()
            removals.b()
            active.b()
            writer.f = false
            Unit
        }
        else -> {
            val target = this.receiver as w1.l_2
            // Invokes c when l is null or when f currently reports Inactive; otherwise it does
            // nothing.
            if (target.l == null || target.f.M0() == u_2.Inactive) target.c.invoke()
            Unit
        }
    }
}
