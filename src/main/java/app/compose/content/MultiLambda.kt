/*
 * Serves as a one-argument callback whose branch is chosen by selector, with the six value slots
 * holding different types per branch. Selector 0 fills a sheet's semantics with dismiss, expand or
 * collapse actions, using the sheet state to choose. Every other selector places measured children
 * one by one through ChildPlacement.
 */
package app.compose.content

import actions.SheetLambda
import coroutines.CoroutineScope
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.AlignmentHolder
import layout.ChildPlacement
import measure.LayoutScope
import measure.MeasurableItem
import measure.PlaceableItem
import measure.PlacementScope
import runtime.ValueState
import semantics.LabeledAction
import semantics.SemanticsConfig
import semantics.SemanticsProperties
import semantics.SemanticsPropertyReceiver

class MultiLambda(
    val state: Any?,
    val label: Any?,
    val placeholder: Any?,
    val hint: Serializable?,
    val scope: Any?,
    val layoutDirection: Any?,
    val selector: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        var index = 0
        when (selector) {
            0 -> {
                // The dismiss action is always set. label, placeholder and hint supply the
                // dismiss, expand and collapse labels, and the layoutDirection slot holds the
                // coroutine scope.
                val receiver = p1 as SemanticsPropertyReceiver
                val dismissAction = ClampedLambda(0, scope as Function0<*>)
                val dismissKey = SemanticsProperties.DISMISS
                val dismiss = LabeledAction(label as String, dismissAction)
                val config = receiver as SemanticsConfig
                config.set(dismissKey, dismiss)
                val sheet = state as SheetConfig
                val currentValue = (sheet.anchoredState.currentValueState as ValueState).value as SheetValue
                val partiallyExpanded = SheetValue.PartiallyExpanded
                val coroutineScope = layoutDirection as CoroutineScope
                // A partially expanded sheet offers expand. Otherwise, collapse is offered only
                // when the anchors contain PartiallyExpanded, so a sheet without that anchor gets
                // neither action.
                if (currentValue == partiallyExpanded) {
                    val expandAction = SheetActionLambda(sheet, coroutineScope, sheet, 1)
                    config.set(SemanticsProperties.EXPAND, LabeledAction(placeholder as String, expandAction))
                } else if ((sheet.anchoredState.anchors().map as Map<*, *>).containsKey(partiallyExpanded)) {
                    val collapseAction = SheetLambda(2, sheet, coroutineScope)
                    config.set(SemanticsProperties.COLLAPSE, LabeledAction(hint as String, collapseAction))
                }
                return Unit
            }
            else -> {
                // Each placeable is placed with the measurable at the same index, the layout
                // direction, the two IntRef values and the alignment. The measurable list must be
                // at least as long as the array, and a null entry fails the cast.
                val placement = p1 as PlacementScope
                val placeables = state as Array<PlaceableItem?>
                val length = placeables.size
                var measurableIndex = 0
                while (index < length) {
                    val placeable = placeables[index] as PlaceableItem
                    ChildPlacement.place(
                        placement,
                        placeable,
                        (label as List<*>)[measurableIndex] as MeasurableItem,
                        (placeholder as LayoutScope).layoutDirection,
                        (hint as Ref.IntRef).element,
                        (scope as Ref.IntRef).element,
                        (layoutDirection as AlignmentHolder).alignment
                    )
                    index++
                    measurableIndex++
                }
                return Unit
            }
        }
    }
}
