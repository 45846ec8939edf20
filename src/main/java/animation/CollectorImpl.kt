/*
 * Implements many different flow operators in one FlowCollector. Each constructor fixes caseIndex,
 * and emit switches on it to decide how the three untyped fields are cast and used. The fields'
 * roles shift between cases, so the downstream collector may sit in collector or in block. Shared
 * Ref objects carry state such as an accumulator, the last value, a flag or the previous Job from
 * one emit call to the next.
 */
package animation

import c0.f2_2
import app.compose.content.n2_2
import app.compose.content.s2
import f1.a1
import f1.e1_2
import f1.p1_2
import f1.x0_2
import g.b_2
import h0.f_2
import h0.g_2
import h0.i_2
import h0.j_2
import h0.k_2
import h0.n
import h0.o
import h0.p_2
import app.flow2.w0_2
import app.flow2.x1_2
import iq.o0_2
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Flow collector whose [emit] behaviour is selected by [caseIndex]. */
internal class CollectorImpl : FlowCollector<Any?> {

    val caseIndex: Int
    /**
     * block, state and collector are untyped and each case casts them to its own types, so pairing
     * a constructor with the wrong case fails with ClassCastException at the first emit.
     */
    val block: Any?
    val state: Any?
    val collector: Any?

    constructor(block: a1, state: a1, collector: x0_2) {
        this.caseIndex = 8
        this.block = block
        this.state = state
        this.collector = collector
    }

    /**
     * Lets the caller pick any case, including the else branch; the argument order state,
     * collector, block, caseIndex differs from the order the fields are declared in.
     */
    constructor(state: Any?, collector: Any?, block: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.state = state
        this.collector = collector
        this.block = block
    }

    constructor(state: Ref.BooleanRef, collector: FlowCollector<Any?>, block: suspend (Any?) -> Boolean) {
        this.caseIndex = 4
        this.state = state
        this.collector = collector
        this.block = block
    }

    constructor(state: Ref.ObjectRef<Job?>, collector: CoroutineScope, block: suspend (Any?) -> Unit) {
        this.caseIndex = 2
        this.state = state
        this.collector = collector
        this.block = block
    }

    constructor(state: Ref.ObjectRef<Any?>, collector: suspend (Any?, Any?) -> Any?, block: FlowCollector<Any?>) {
        this.caseIndex = 9
        this.state = state
        this.collector = collector
        this.block = block
    }

    /**
     * Selects case 7; jq.a_2.k(context) is evaluated once here and reused on every emit, and the
     * downstream is wrapped in o0_2 up front.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        this.caseIndex = 7
        this.state = context
        this.collector = jq.a_2.k(context)
        this.block = o0_2(downstream, null)
    }

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val value = value as Boolean
                val collector = collector as f2_2
                (state as p1_2).value =
                    if (value) {
                        // block holds an a1 whose value is a two-argument function, read afresh on
                        // each true value; a false value stores false without touching block.
                        val retainedKeys = (block as a1).value as (Any?, Any?) -> Any?
                        retainedKeys.invoke(collector.a.R(), collector.d.value) as Boolean
                    } else {
                        false
                    }
            }
            1 -> {
                run {
                    // The list works as a stack of k_2 events: i_2, f_2 and o push the event, j_2,
                    // g_2, p_2 and n remove the event held in their a field. For example, pushing
                    // X and then Y leaves Y on top, and a removal whose a is Y leaves X; an empty
                    // list yields null.
                    val storeCapacity = state as ArrayList<Any?>
                    val reverseAnimation: k_2 = value as k_2
                    if (reverseAnimation is i_2) {
                        storeCapacity.add(reverseAnimation)
                    } else if (reverseAnimation is j_2) {
                        storeCapacity.remove(reverseAnimation.a)
                    } else if (reverseAnimation is f_2) {
                        storeCapacity.add(reverseAnimation)
                    } else if (reverseAnimation is g_2) {
                        storeCapacity.remove(reverseAnimation.a)
                    } else if (reverseAnimation is o) {
                        storeCapacity.add(reverseAnimation)
                    } else if (reverseAnimation is p_2) {
                        storeCapacity.remove(reverseAnimation.a)
                    } else if (reverseAnimation is n) {
                        storeCapacity.remove(reverseAnimation.a)
                    }
                    val receiveOrClosed = storeCapacity.lastOrNull() as k_2?
                    val scheduler = block as s2
                    val coroutineScope = collector as CoroutineScope
                    coroutineScope.launch(
                        block = n2_2(scheduler, receiveOrClosed, null) as suspend CoroutineScope.() -> Unit,
                    )
                }
            }
            2 -> {
                val collection = state as Ref.ObjectRef<Job?>
                val map = collection.element
                if (map != null) {
                    // Cancel the previous job and wait for it before starting a new one
                    map.cancel(d1.d_2())
                    map.join()
                }
                val coroutineScope = collector as CoroutineScope
                // UNDISPATCHED runs the new block inside this emit call until its first
                // suspension, and the Job is stored only after launch returns.
                collection.element =
                    coroutineScope.launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = d1.g_2(block as suspend (Any?) -> Unit, value, coroutineScope, null)
                            as suspend CoroutineScope.() -> Unit,
                    )
            }
            3 -> {
                run {
                    val tag = collector as Ref.ObjectRef<Any?>
                    val startIndex = tag.element
                    // Drops a value equal to the last one passed on, but always passes it while
                    // the ref still holds iq.b_2.b. Here the ref sits in collector and the
                    // downstream sits in block.
                    if (startIndex === iq.b_2.b || startIndex != value) {
                        tag.element = value
                        (block as FlowCollector<Any?>).emit(value)
                    }
                }
            }
            4 -> {
                run {
                    val caseIndex = state as Ref.BooleanRef
                    // Once the flag is true, values pass without calling block. Example: a block
                    // testing value < 3, given 1, 2, 5, 1, passes 5 and then 1.
                    if (caseIndex.element) {
                        (collector as FlowCollector<Any?>).emit(value)
                    } else {
                        val blockResult = (block as suspend (Any?) -> Any?).invoke(value) as Boolean
                        if (!blockResult) {
                            val jvmStatic = state as Ref.BooleanRef
                            jvmStatic.element = true
                            (collector as FlowCollector<Any?>).emit(value)
                        }
                    }
                }
            }
            5 -> {
                run {
                    val emitUntilNoDataDiff = state as Ref.IntRef
                    // The count rises before the check, so only a ref starting below zero sends
                    // values straight downstream; starting at -1, the first value is emitted
                    // directly and later ones go to x1_2.d.
                    emitUntilNoDataDiff.element++
                    if ((state as Ref.IntRef).element >= 1) {
                        x1_2.d(collector as FlowCollector<Any?>, value, block)
                    } else {
                        (collector as FlowCollector<Any?>)
                            .emit(value)
                    }
                }
            }
            6 -> {
                // This local shadows the field, so the function is read through this.collector.
                // Example: a summing function with the ref at 0, given 1 and then 2, emits 1 and
                // then 3.
                val collector = state as Ref.ObjectRef<Any?>
                collector.element =
                    (this.collector as suspend (Any?, Any?) -> Any?).invoke(collector.element, value)
                (block as FlowCollector<Any?>).emit(collector.element)
            }
            7 -> {
                run {
                    val j = state as CoroutineContext
                    val selection = block as o0_2
                    // Each value goes to iq.b_2.c together with the stored context, the value
                    // computed in the constructor and the o0_2 wrapper.
                    iq.b_2.c(j, value, collector, selection)
                }
            }
            8 -> {
                val unreadChildren = value as b_2
                val baseTransactionTime = ((block as a1).value as List<*>).size
                // Only a list of two or more entries sets the flag and passes the value's c field
                // to h; with zero or one entry the value is ignored.
                if (baseTransactionTime > 1) {
                    (state as a1).value = true
                    (collector as e1_2).h(unreadChildren.c)
                }
            }
            9 -> {
                run {
                    val tag = state as Ref.ObjectRef<Any?>
                    // The first value is taken as is; later ones are folded into the accumulator
                    val parseValue =
                        if (tag.element === p8.u_2.a) {
                            value
                        } else {
                            (collector as suspend (Any?, Any?) -> Any?).invoke(tag.element, value)
                        }
                    tag.element = parseValue
                    (block as FlowCollector<Any?>).emit(tag.element)
                }
            }
            else -> {
                run {
                    // Only the general constructor can reach this branch. It folds values like
                    // case 6 but calls a w0_2 object instead of a function.
                    val min = state as Ref.ObjectRef<Any?>
                    val b = collector as w0_2
                    min.element = b.invoke(min.element, value)
                    (block as FlowCollector<Any?>).emit(min.element)
                }
            }
        }
    }
}
