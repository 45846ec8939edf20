/*
 * The secondary constructors fill the shared untyped fields in a fixed order and set kind, and
 * invoke casts them back. For kind 0, cache is the child, state the anchor, toX the measure scope,
 * and toY, toSize, scope and offset are four holders read with g(). For kind 1, cache is the
 * z-index map, state the navigator, toX, toY and toSize the three transition functions, scope the
 * list of visible entries and offset a Boolean holder.
 */
package app.compose.content

import app.compose.content.e0_2

/**
 * Kind 0 places a child next to its anchor and shifts it back inside the given bounds;
 * kind 1 builds the content transform between two back stack entries and keeps a
 * z-index per entry id.
 */
class PlacementLambda private constructor(
    val kind: Int,
    val cache: Any,
    val state: Any,
    val toX: Any,
    val toY: Any,
    val toSize: Any,
    val scope: f1.y2_2,
    val offset: f1.a1,
) : Function1<Any?, Any?> {

    constructor(
        zIndexById: MutableMap<String, Float>,
        navigator: m8.i_2,
        enterTransition: Function1<*, *>,
        exitTransition: Function1<*, *>,
        sizeTransform: Function1<*, *>,
        visibleEntries: f1.y2_2,
        isGoingBack: f1.a1,
    ) : this(1, zIndexById, navigator, enterTransition, exitTransition, sizeTransform, visibleEntries, isGoingBack)

    constructor(
        placeable: o2.v0_2,
        measureScope: o2.l0_2,
        anchorPlaceable: o2.v0_2,
        offsetY: f1.x0_2,
        offsetX: f1.x0_2,
        maxX: f1.x0_2,
        minY: f1.x0_2,
    ) : this(0, placeable, anchorPlaceable, measureScope, offsetY, offsetX, maxX, minY)

    override fun invoke(p0: Any?): Any? {
        when (this.kind) {
            0 -> {
                val placementScope = p0 as o2.u0_2
                val placeable = cache as o2.v0_2
                val placeable2 = state as o2.v0_2
                val measureScope = toX as o2.l0_2
                // The child counts as wide when its a exceeds e1.a_2.b converted by h0. Wide
                // children use e0_2.b_3 and e0_2.c for the two offsets, and other children use
                // e0_2.d for both.
                val isWide = placeable.a > measureScope.h0(e1.a_2.b)
                val intrinsicCurveXy = if (isWide) e0_2.b_3 else e0_2.d
                val intrinsicCurveXy2 = if (isWide) e0_2.c else e0_2.d
                // The anchor is placed at the origin first. The child's x then starts at the
                // anchor's a minus the first converted offset, and its y at minus the child's b
                // plus the second.
                o2.u0_2.f(placementScope, placeable2, 0, 0)
                val top = placeable2.a - measureScope.h0(intrinsicCurveXy)
                val top2 = -placeable.b + measureScope.h0(intrinsicCurveXy2)
                val absoluteY = (toY as f1.e1_2).g() + top2
                val absoluteRight = (toSize as f1.e1_2).g() + top + placeable.a
                // Only negative overflow moves the child. For example, a limit of 300 read from
                // scope and a right edge at 320 give -20, and vp.a_2.r of that is added to x. For
                // y, vp.a_2.r of a negative overflowY is subtracted.
                val overflowX = (scope as f1.e1_2).g() - absoluteRight
                val overflowY = absoluteY - (offset as f1.e1_2).g()
                o2.u0_2.f(
                    placementScope,
                    placeable,
                    if (overflowX < 0.0f) top + vp.a_2.r(overflowX) else top,
                    if (overflowY < 0.0f) top2 - vp.a_2.r(overflowY) else top2,
                )
                return Unit
            }

            else -> {
                val transitionScope = p0 as b0.r_2
                val visibleEntries = scope.getValue() as List<*>
                val entryScope = transitionScope as b0.x_2
                // An entry missing from the visible list gets b0.y0.a, b0.a1.a, z-index 0 and a
                // b0.n1_2 built from b0.l_2.j, and the z-index map is left untouched.
                if (!visibleEntries.contains(entryScope.a())) {
                    val enterNone = b0.y0.a
                    val exitNone = b0.a1.a
                    val spec = androidx.compose.animation.a_2.b_3
                    val animation = b0.l_2.j
                    var n1 = b0.n1_2(
                        animation,
                    )
                    return b0.m0_2(
                        enterNone,
                        exitNone,
                        0.0f,
                        n1,
                    )
                }
                // The z-index of entryScope.a() is read from the map. An id seen for the first
                // time is stored as 0.0, so the map gains one key per new id.
                val entryId = (entryScope.a() as k8.l_2).f
                val zIndexById = cache as MutableMap<String, Float>
                val fraction =
                    zIndexById[entryId]
                var right = 0.0f
                if (fraction != null) {
                    right = fraction
                } else {
                    zIndexById[(entryScope.a() as k8.l_2).f] = 0.0f
                }
                // When the ids of c() and a() differ, the z-index for c() is one above that of
                // a(), unless the navigator's c or offset reads true, in which case it is one
                // below. For example, 2.0 becomes 3.0 or 1.0. When the ids match, the value is
                // stored unchanged.
                if ((entryScope.c() as k8.l_2).f != (entryScope.a() as k8.l_2).f) {
                    val booleanValue = (state as m8.i_2).c.getValue() as Boolean
                    if (!booleanValue && !(offset.getValue() as Boolean)) {
                        right += 1.0f
                    } else {
                        right -= 1.0f
                    }
                }
                zIndexById[(entryScope.c() as k8.l_2).f] = right
                // Each of the three captured functions is called with the same scope. Their
                // results and the computed z-index form the returned transform.
                val enter = (toX as Function1<Any?, Any?>).invoke(
                    entryScope
                ) as b0.y0
                val exit =
                    (toY as Function1<Any?, Any?>).invoke(
                        entryScope
                    ) as b0.a1
                val spec = (toSize as Function1<Any?, Any?>).invoke(
                    entryScope
                ) as b0.n1_2
                val transform =
                    b0.m0_2(
                        enter,
                        exit,
                        right,
                        spec
                    )
                return transform
            }
        }
    }
}
