/*
 * Packs several unrelated callbacks into one single-argument function. The kind field picks the
 * branch in invoke, and each branch casts first, second and the argument p0 to the types it needs,
 * using flag as an extra switch. The secondary constructors fix kind at 1 and 2. Kind 0 and any
 * other value come only through the primary constructor. Because every branch casts p0
 * differently, an argument meant for one kind makes another kind fail with a ClassCastException.
 */
package app.compose.content

import app.compose.content.c6_2
import app.compose.content.d6_2

class DispatchLambda(
    val kind: Int,
    val first: Any,
    val second: Any,
    val flag: Boolean,
) : Function1<Any?, Any?> {

    constructor(items: ArrayList<*>, otherItems: List<*>, flag: Boolean) : this(1, items, otherItems, flag)

    constructor(entry: k8.l_2, holder: p1.q_2, flag: Boolean) : this(2, entry, holder, flag)

    override fun invoke(p0: Any?): Any? {
        // Any kind other than 0, 1 or 2 falls to the else branch, which registers the semantics
        // actions.
        when (this.kind) {
            0 -> {
                val savedValue = p0 as d6_2
                return c6_2(
                    this.flag,
                    first as n3.c_2,
                    savedValue,
                    second as Function1<d6_2, Boolean>,
                )
            }

            1 -> {
                val placementScope = p0 as o2.u0_2
                // Items in first are handled before those in second, and all of them get the same
                // scope and flag, so the calls follow list order.
                for (item in first as ArrayList<l0.o>) {
                    item.l(placementScope, this.flag)
                }
                for (item in second as List<l0.o>) {
                    item.l(placementScope, this.flag)
                }
                return Unit
            }

            2 -> {
                val effectScope = p0 as f1.g0_2
                val entry = first as k8.l_2
                // The observer is built from the entry, the holder and flag, and is registered on
                // entry.h. The same entry and observer are then passed to the returned object
                // along with the constant 6.
                val observer = m8.m_2(
                    entry,
                    second as p1.q_2,
                    this.flag,
                )
                entry.h.a(
                    observer,
                )
                return c0.m0_2(
                    6,
                    entry,
                    observer,
                )
            }

            else -> {
                val semanticsReceiver = p0 as y2.t
                val coroutineScope = second as eq.g0_2
                val state = first as o0.i0_2
                // flag picks which pair of keys is set: true registers the r_2 values 0 and 1
                // under x and z, and false registers 2 and 3 under y and A. In both cases the two
                // actions share the same coroutine scope and state.
                if (this.flag) {
                    val action = y2.a_2(
                        null,
                        o0.r_2(
                            coroutineScope,
                            state,
                            0,
                        ),
                    )
                    val receiver = semanticsReceiver as y2.j_2
                    receiver.n(
                        y2.i_2.x,
                        action,
                    )
                    val action2 = y2.a_2(
                        null,
                        o0.r_2(
                            coroutineScope,
                            state,
                            1,
                        ),
                    )
                    receiver.n(
                        y2.i_2.z,
                        action2,
                    )
                } else {
                    val action = y2.a_2(
                        null,
                        o0.r_2(
                            coroutineScope,
                            state,
                            2,
                        ),
                    )
                    val receiver = semanticsReceiver as y2.j_2
                    receiver.n(
                        y2.i_2.y,
                        action,
                    )
                    val action2 = y2.a_2(
                        null,
                        o0.r_2(
                            coroutineScope,
                            state,
                            3,
                        ),
                    )
                    receiver.n(
                        y2.i_2.A,
                        action2,
                    )
                }
                return Unit
            }
        }
    }
}
