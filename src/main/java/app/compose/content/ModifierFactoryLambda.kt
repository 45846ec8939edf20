/*
 * Turns three untyped arguments into either a layout result or a Modifier, with owner, callback
 * and enabled captured at construction. Kind 0 takes a measure scope, a measurable and
 * constraints. Kinds 1 and 2 take a Modifier and a composer, and each T call they make is matched
 * by a p(false) call before returning. Values kept between calls follow one pattern: H reads a
 * slot, and when it holds the sentinel f1.k_2.a a new value is built and stored with e0. Otherwise
 * the stored value is reused. Only kind 2 has its own constructor.
 */
package app.compose.content

import androidx.compose.ui.Modifier
import app.compose.content.h2_2
import app.compose.content.o7_2

/**
 * Kind 0 measures and lays out a constrained child, kind 1 builds a clickable modifier and
 * kind 2 builds a scrollable modifier for a [s0.d2_2] state.
 */
class ModifierFactoryLambda(
    val kind: Int,
    val owner: Any,
    val callback: Any,
    val enabled: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    constructor(state: s0.d2_2, enabled: Boolean, interactionSource: h0.l_2) : this(2, state, interactionSource, enabled)

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val enabledValue = enabled
        when (kind) {
            0 -> {
                first as o2.l0_2
                second as o2.i0_2
                val constraints = (third as n3.a_2).a
                val hasBoundedParentWidth = h2_2.a
                // Both sizes are read through g() on every measure pass. The value from owner goes
                // to n3.b_2.g with the constraints, and the value from callback goes to n3.b_2.f.
                val fillMaxHeightFraction = n3.b_2.g(
                    (owner as f1.f1_2).g(),
                    constraints
                )
                val fillMaxWidthFraction = n3.b_2.f(
                    (callback as f1.f1_2).g(),
                    constraints
                )
                // When enabled is true, the value from owner is both the lower and the upper bound
                // passed to n3.a_2.a. Otherwise those two bounds come from n3.a_2.j and n3.a_2.h
                // of the incoming constraints.
                val placeable = second.B(
                    n3.a_2.a(
                        constraints,
                        if (enabledValue) fillMaxHeightFraction else n3.a_2.j(constraints),
                        if (enabledValue) fillMaxHeightFraction else n3.a_2.h(constraints),
                        0,
                        fillMaxWidthFraction,
                        4,
                    )
                )
                val width = placeable.a
                val height = placeable.b
                val placementBlock = b0.g0_2(
                    placeable,
                    3
                )
                // The layout reports placeable.a and placeable.b as its size and places the child
                // through the b0.g0_2 block.
                return first.i0(
                    width,
                    height,
                    ep.v_2.a,
                    placementBlock
                )
            }

            1 -> {
                first as Modifier
                second as f1.l_2
                val composerImpl = second as f1.p_2
                composerImpl.T(-756081143)
                val localIndication = composerImpl.k(androidx.compose.foundation.c_2.a) as d0.b1_2
                val value = localIndication
                // If the indication read from the composition is a d0.g1_2, no interaction source
                // is made and null is passed on. Otherwise one h0.m_2 is created the first time,
                // stored with e0 and read back by later calls.
                val mutableInteractionSource: h0.l_2? =
                    if ((localIndication is d0.g1_2)) {
                        composerImpl.T(617653824)
                        composerImpl.p(false)
                        null
                    } else {
                        composerImpl.T(617786442)
                        var remembered: Any? = composerImpl.H()
                        if (remembered === f1.k_2.a) {
                            val mutableInteractionSource2 = h0.m_2()
                            composerImpl.e0(mutableInteractionSource2)
                            remembered = mutableInteractionSource2
                        }
                        val mutableInteractionSource3 = remembered as h0.l_2
                        composerImpl.p(false)
                        val mutableInteractionSource4 = mutableInteractionSource3
                        mutableInteractionSource4
                    }
                val then2 = r1.p_2.a
                val onClick = callback as Function0<Unit>
                // owner must be a String and callback a Function0<Unit>. The chain is built on
                // r1.p_2.a, and the first argument is only cast.
                val clickable = androidx.compose.foundation.a_2.c(
                    then2,
                    mutableInteractionSource,
                    value,
                    enabledValue,
                    owner as String,
                    null,
                    onClick
                )
                composerImpl.p(false)
                return clickable
            }

            else -> {
                first as Modifier
                second as f1.l_2
                val composerImpl = second as f1.p_2
                composerImpl.T(805428266)
                val layoutDirection = composerImpl.k(r2.r1_2.n)
                val localLayoutDirection = layoutDirection
                val isRtl = localLayoutDirection === n3.m_2.Rtl
                val state = owner as s0.d2_2
                val mutableState = state.f
                // The value is true for a Vertical orientation. For any other orientation it is
                // true only when the layout direction is not Rtl, so a non-vertical orientation
                // under Rtl gives false.
                val verticalOrLtr = (if ((mutableState.getValue() as f0.l1_2) === f0.l1_2.Vertical) true else !isRtl)
                val changed = composerImpl.g(state)
                val remembered = composerImpl.H()
                val handleDelta =
                    if (changed || remembered === f1.k_2.a) {
                        val created = o1.a_2(state, 14)
                        composerImpl.e0(created)
                        created
                    } else remembered
                // The scrollable state below is created only when its slot is empty. It therefore
                // reaches the handler only through the value returned by f1.b_2.v, never through
                // the handler object itself.
                val rememberUpdatedState = f1.b_2.v(
                    handleDelta as Function1<*, *>,
                    composerImpl
                )
                val remembered2 = composerImpl.H()
                val scrollableState =
                    if (remembered2 === f1.k_2.a) {
                        val deltaLambda = o7_2(rememberUpdatedState, 1)
                        val obj2 = f0.p_2(
                            deltaLambda,
                        )
                        composerImpl.e0(obj2)
                        obj2
                    } else remembered2
                val draggableState = scrollableState as f0.m2_2
                // The drag-stop object depends on both the draggable state and state, so a change
                // in either one rebuilds it.
                val changed2 = composerImpl.g(draggableState) or composerImpl.g(state)
                val remembered3 = composerImpl.H()
                val onDragStopped =
                    if (changed2 || remembered3 === f1.k_2.a) {
                        val side_effect = s0.b2_2(draggableState, state)
                        composerImpl.e0(side_effect)
                        side_effect
                    } else remembered3
                // Scrolling is passed as enabled only when enabled is true and state.b reads a
                // nonzero value. For example, enabled with state.b at 0.0 passes false.
                val scrollable = androidx.compose.foundation.gestures.a_2.b(
                    onDragStopped as s0.b2_2,
                    mutableState.getValue() as f0.l1_2,
                    if (enabledValue)
                        (if (!(state.b.g() == 0.0f)) true else false) else false,
                    verticalOrLtr,
                    callback as h0.l_2,
                )
                composerImpl.p(false)
                return scrollable
            }
        }
    }
}
