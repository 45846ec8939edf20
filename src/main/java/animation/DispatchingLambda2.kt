/*
 * Holds many unrelated two-argument callbacks in one Function2, and the integer kind fixed at
 * construction picks the branch that runs on each invoke. Each branch casts target, arg1 and arg2
 * to the types it needs, so pairing a kind with the wrong target or arguments fails with a
 * ClassCastException when invoked. Most branches return Unit, while kinds 0, 1, 4, 6, 10, 13, 16
 * and 18 return a value. Kinds 8, 9 and 14 each take a set of changed objects: 8 records
 * qualifying elements under a lock, 9 forwards the whole set once any element qualifies, and 14
 * merges it into a pending value with a compare-and-set loop.
 */
package animation

import android.graphics.RectF
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * target is typed Any? because every kind casts it to its own type. Any kind without its own
 * branch, including negatives and values above 21, runs the else branch.
 */
class DispatchingLambda2(val target: Any?, val kind: Int) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Takes arguments in (unused, kind, target) order and drops the first, so both constructors
     * build the same object for the same kind and target.
     */
    constructor(unused: Int, kind: Int, target: Any?) : this(target, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            0 -> {
                val currentState = arg1 as b0.n0_2
                val targetState = arg2 as b0.n0_2
                // The result is true only when both states are PostExit and target's c.e is false.
                // Any other pair gives false.
                currentState === b0.n0_2.PostExit && targetState === b0.n0_2.PostExit && !(target as b0.b1_2).c.e
            }
            1 -> {
                // Both rectangles pass through y1.n0_2.H first. If target.a is 14, f is called on
                // the first with the second; any other value calls a on the second with the
                // first's b().
                val first = y1.n0_2.H(arg1 as RectF)
                val second = y1.n0_2.H(arg2 as RectF)
                when ((target as b.li_2).a) {
                    14 -> first.f(second)
                    else -> second.a(first.b())
                }
            }
            2 -> {
                // Kinds 2, 3, 11, 19 and 21 ignore arg2 and pass the composer and f1.b_2.z(1) to
                // their target.
                val composer = arg1 as f1.l_2
                (target as c0.l0_2).a(composer, f1.b_2.z(1))
                Unit
            }
            3 -> {
                val composer = arg1 as f1.l_2
                (target as c1.w3_2).Content(composer, f1.b_2.z(1))
                Unit
            }
            4 -> {
                val size = (arg1 as n3.l_2).a
                val maxHeight = n3.a_2.g((arg2 as n3.a_2).a)
                val sheetState = target as c1.c6_2
                val builder = c1.k4(maxHeight, size, sheetState)
                val anchorsConfig = d1.t()
                // The builder fills anchorsConfig. Its map a is turned into the anchors and is
                // also searched below to pick the new value.
                builder.invoke(anchorsConfig)
                val anchorMap = anchorsConfig.a
                val anchors = d1.f0_2(anchorMap)
                val currentValue = (sheetState.b.h as f1.d0_2).getValue() as c1.d6_2
                // Hidden stays Hidden. Expanded and PartiallyExpanded both become
                // PartiallyExpanded if the map has it, else Expanded, else Hidden. For example, a
                // current Expanded with a map holding only Expanded and Hidden yields Expanded.
                val newTarget = when (currentValue) {
                    c1.d6_2.Hidden -> c1.d6_2.Hidden
                    c1.d6_2.Expanded,
                    c1.d6_2.PartiallyExpanded -> {
                        if (c1.d6_2.PartiallyExpanded in anchorMap) c1.d6_2.PartiallyExpanded
                             else if (c1.d6_2.Expanded in anchorMap) c1.d6_2.Expanded
                             else c1.d6_2.Hidden
                    }
                }
                Pair(anchors, newTarget)
            }
            5 -> {
                val composer = arg1 as f1.l_2
                // The call branch runs unless arg2's low two bits equal 2 and composer.x() is
                // true; only in that case does N() run instead. With arg2 = 6 (low bits 2) and x()
                // true, N() runs. With arg2 = 5 (low bits 1), the call runs whatever x() returns.
                if (((arg2 as Number).toInt() and 0x3) != 0x2 || !(composer as f1.p_2).x()) {
                    // Only target.a.a and the composer carry values. Every other argument is null,
                    // zero or false apart from the integer flags at the end.
                    c1.u7_2.b((target as c1.l6_2).a.a, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070)
                } else {
                    (composer as f1.p_2).N()
                }
                Unit
            }
            6 -> {
                val firstValue = (arg1 as Number).toFloat()
                val secondValue = (arg2 as Number).toFloat()
                val node = target as f0.l2_2
                // The arguments are node.y0(), two nulls, an f0.j2_2 built from the node and both
                // floats, and 3. The branch returns true once this call returns.
                eq.j0_2.y(
                    node.y0(),
                    null,
                    null,
                    f0.j2_2(node, firstValue, secondValue, null),
                    3
                )
                true
            }
            7 -> {
                val changed = (arg2 as Number).toInt()
                // masked is true when the low two bits of changed are 2, and K gets the low bit
                // and the negation of masked. For changed = 3, lowBit is 1 and masked is false.
                val masked = (changed and 0x3) == 0x2
                val lowBit = changed and 0x1
                val composer = arg1 as f1.p_2
                if (composer.K(lowBit, !masked)) throw NullPointerException() else composer.N()
                Unit
            }
            8 -> {
                val changedSet = arg1 as Set<*>
                // Invalidations are recorded only while recomposer.t holds a state at or above
                // Idle. Below that, continuation stays null and nothing is resumed.
                val recomposer = target as f1.z1_2
                var continuation: eq.l_2? = null
                // The lock on recomposer.b covers the state check, the writes to g and the call to
                // u().
                synchronized(recomposer.b) {
                    if ((recomposer.t.getValue() as f1.t1_2) >= f1.t1_2.Idle) {
                        val invalidations = recomposer.g
                        // Sets of type h1.h_2 are walked through their backing arrays. lastIndex
                        // is metadata.size - 2, and a negative lastIndex skips the walk.
                        if (changedSet is h1.h_2) {
                            val elements = changedSet.a.b
                            val metadata = changedSet.a.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                // walks the occupied slots, eight per metadata word
                                while (true) {
                                    var word = metadata[index]
                                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for each word before lastIndex and 7 for the
                                        // last one. At index 2 with lastIndex 3, (-1).inv() is 0
                                        // and ushr 31 gives 0. At index 3, 0.inv() is -1 and ushr
                                        // 31 gives 1.
                                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            // A low byte below 128 marks an occupied slot. Its
                                            // element is at index * 8 + slot, so slot 3 of word 2
                                            // is element 19.
                                            if ((word and 0xffL) < 128L) {
                                                val element = elements[(index shl 3) + slot]
                                                // A p1.z_2 element is added only if e(1) is true,
                                                // and any other element is always added. The
                                                // plain-set branch below applies the same rule.
                                                if (element !is p1.z_2 || element.e(1)) {
                                                    invalidations.a(element)
                                                }
                                            }
                                            // Shifting right by 8 brings the next slot's byte into
                                            // the low position.
                                            word = word shr 8
                                        }
                                        if (count != 8) break
                                    }
                                    if (index == lastIndex) break
                                    ++index
                                }
                            }
                        } else {
                            for (element in changedSet) {
                                if (element is p1.z_2 && !element.e(1)) continue
                                invalidations.a(element)
                            }
                        }
                        continuation = recomposer.u()
                    } else {
                        continuation = null
                    }
                }
                // The continuation is resumed after the synchronized block, so the code it resumes
                // does not run while recomposer.b is held.
                if (continuation != null) {
                    (continuation as eq.n).resumeWith(Result.success(Unit))
                }
                Unit
            }
            9 -> {
                val changedSet = arg1 as Set<*>
                if (changedSet is h1.h_2) {
                    val metadata = changedSet.a.a
                    val elements = changedSet.a.b
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        // walks the occupied slots, eight per metadata word
                        while (true) {
                            var word = metadata[index]
                            // This is the same slot walk as kind 8, but the test is e(4). The
                            // first qualifying element triggers one call to target.k with the
                            // whole set and ends the branch, so k runs at most once per
                            // notification.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        val element = elements[(index shl 3) + slot]
                                        if (element !is p1.z_2 || element.e(4)) {
                                            (target as gq.j_2).k(changedSet);
                                            return Unit
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) break
                            }
                            if (index == lastIndex) break
                            ++index;
                        }
                    }
                } else {
                    // any stops at the first match, which gives other Set types the same single
                    // call.
                    if (changedSet.any { it !is p1.z_2 || it.e(4) }) {
                        (target as gq.j_2).k(changedSet);
                    }
                }
                Unit
            }
            10 -> {
                val size = (arg1 as n3.l_2).a
                val direction = arg2 as n3.m_2
                val alignment = target as r1.f_2
                val origin = 0L
                // Origin 0, the size and the direction go to alignment.a, and the packed result is
                // wrapped in n3.j_2.
                n3.j_2(alignment.a(origin, size, direction))
            }
            11 -> {
                val composer = arg1 as f1.l_2
                ea.f_2.b(target as m8.o, composer, f1.b_2.z(1))
                Unit
            }
            12 -> {
                val index = (arg2 as Number).toInt()
                val holder = target as o0.i0_2
                // The index from arg2 is first mapped through holder.i, and that result, not the
                // raw index, goes to holder.s.h. arg1 is ignored.
                val i = holder.i(index)
                holder.s.h(i)
                Unit
            }
            13 -> {
                val scope = arg1 as o1.o
                val state = arg2 as f1.a1
                // Only p1.o states are accepted. Any other MutableState implementation throws with
                // the message below.
                if (state !is p1.o) {
                    throw IllegalArgumentException(
                        "If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to " +
                                "rememberSaveable()"
                    )
                } else {
                    val saved = (target as o1.m_2).e(scope, state.getValue())
                    // A null from target.e yields null. Otherwise the saved value is paired with
                    // the state's c() in a new f1.i1_2.
                    if (saved != null) {
                        f1.i1_2(saved, (state as p1.o).c() as f1.n2_2<Any?>)
                    } else null
                }
            }
            14 -> {
                val changedSet = arg1 as Set<*>
                // The read, merge and compareAndSet steps repeat until no other writer has changed
                // pending between get and compareAndSet.
                while (true) {
                    val observer = target as p1.v_2
                    val pending = observer.b
                    val value = pending.get()
                    var newValue : Collection<*>
                    // A null pending value is replaced by the new set as it is. An earlier Set is
                    // combined with the new one by ep.n.A, a List takes the new set through
                    // ep.m_2.o0, and any other value goes to f1.q_2.d.
                    when(value) {
                        null -> newValue = changedSet
                        is Set<*> -> newValue = ep.n.A(arrayOf(value, changedSet)) as Collection<*>
                        is List<*> -> newValue = ep.m_2.o0(bd.i_2.j(changedSet) as Iterable<*>, value)
                        else -> newValue = f1.q_2.d("Unexpected notification")
                    }
                    if (pending.compareAndSet(value, newValue)) {
                        // Only the thread whose compareAndSet succeeds gets here, and observer.a
                        // is invoked only when p1.v_2.a(observer) is true.
                        if (p1.v_2.a(observer)) (observer.a as Function1<Any?, Any?>).invoke(m8.r_2(observer, 5))
                        return Unit
                    }
                }
            }
            15 -> {
                val prependHint = arg1 as p8.w_2
                val appendHint = arg2 as p8.w_2
                val current = prependHint.a
                val hint = target as p8.e3_2
                // Prepend and append are checked separately, so one hint can replace both holders.
                // Each replacement is also passed to that holder's b.d.
                if (p8.u_2.c(hint, current, p8.f0_2.PREPEND)) {
                    prependHint.a = hint
                    prependHint.b.d(hint)
                }
                if (p8.u_2.c(hint, appendHint.a, p8.f0_2.APPEND)) {
                    appendHint.a = hint
                    appendHint.b.d(hint)
                }
                Unit
            }
            16 -> {
                val accumulated = arg1 as Modifier
                var element: Modifier = arg2 as r1.q_2
                // Only r1.n elements are rebuilt. Their factory a is invoked with r1.p_2.a, the
                // composer and 0, and the result passes through r1.a_2.b before it joins
                // accumulated. Other elements join as they are.
                if (element is r1.n) {
                    val factory = element.a
                    val composer = target as f1.l_2
                    element = r1.a_2.b(
                        (factory as Function3<Any?, Any?, Any?, Any?>).invoke(r1.p_2.a, composer, 0) as Modifier,
                        composer
                    )
                }
                accumulated.d(element)
            }
            17 -> {
                val changed = (arg2 as Number).toInt()
                // This is the same bit test as kind 7. changed = 2 gives masked true and lowBit 0,
                // so K gets 0 and false. Content runs only when K returns true.
                val masked = (changed and 0x3) == 0x2
                val lowBit = changed and 0x1
                val composer = arg1 as f1.p_2
                if (composer.K(lowBit, !masked)) {
                    (target as r2.a_2).Content(composer, 0)
                } else {
                    composer.N()
                }
                Unit
            }
            18 -> {
                val composer = arg1 as f1.p_2
                // The text is read from target.a_3 between composer.T and composer.p(false), and
                // that text is the result of the branch.
                composer.T(-1744780674)
                val text = bd.i_2.t(
                    composer,
                    (target as s0.o1_2).a_3
                )
                composer.p(false)
                text
            }
            19 -> {
                val composer = arg1 as f1.l_2
                s0.x0_2.i(target as w0.t0_2, composer, f1.b_2.z(1))
                Unit
            }
            20 -> {
                val position = arg2 as x1.b_2
                val receiver = target as s0.q1_2
                // Only arg2's a field reaches receiver.e, and arg1 is ignored.
                receiver.e(position.a)
                Unit
            }
            21 -> {
                val composer = arg1 as f1.l_2
                (target as s0.i2_2).a(composer, f1.b_2.z(1))
                Unit
            }
            else -> {
                // Every kind without its own branch lands here and calls target.k with arg1 as the
                // index and arg2 as the value.
                val index = (arg1 as Number).toInt()
                val value = arg2 as y2.m_2
                (target as t1.c_2).k(index, value)
                Unit
            }
        }
    }
}
