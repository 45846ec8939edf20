/*
 * A two-argument callback that stores five untyped slots plus content and two flag words. On
 * invoke it casts them to the types one of four rendering calls expects and forwards them with the
 * composer. The first constructor takes caseIndex from the caller, so cases 0 to 2 share one
 * storage layout. The second constructor always sets caseIndex to 3 and types the slots up front
 * for SlotLayout.render. Each branch casts p1 to Composer and returns Unit, so a slot of the wrong
 * type shows up as a ClassCastException only when invoke runs.
 */
package animation

import androidx.compose.ui.Modifier
import border.BorderSpec
import composable.ComposableLambda
import content.ContainerColors
import content.ContainerElevation
import content.SlotLayout
import content.SurfaceContainer
import kotlin.jvm.internal.Lambda
import lambdas.ComposableFunction
import lambdas.ContentLambda
import layout.InsetsSpec
import modifier.EmptyModifier
import runtime.Composer
import runtime.ComposerHelper
import shape.OutlineFactory
import transition.VisibilityState

class DispatchLambda2 : Lambda<Any?>, ContentLambda {
    /**
     * The five slots are untyped because their meaning depends on caseIndex. In case 2, first is a
     * Modifier and fifth a BorderSpec. In cases 0 and 1, first is a VisibilityState and fifth a
     * String label.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val content: ComposableFunction
    /**
     * Branches 0 to 2 merge changedFlags and forward forceFlags unchanged. The else branch swaps
     * the roles: it merges forceFlags and passes changedFlags as the first argument of
     * SlotLayout.render.
     */
    val changedFlags: Int
    val forceFlags: Int
    val caseIndex: Int

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, content: ComposableFunction, changedFlags: Int, forceFlags: Int, caseIndex: Int) : super(2) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.content = content
        this.changedFlags = changedFlags
        this.forceFlags = forceFlags
        this.caseIndex = caseIndex
    }

    /**
     * Sets caseIndex to 3, so an object built here always takes the else branch of invoke. Its
     * parameter order differs from the primary constructor, so positional callers must follow this
     * order.
     */
    constructor(changedFlags: Int, content: ComposableLambda, first: ComposableLambda, second: ComposableLambda, third: ComposableLambda, fourth: InsetsSpec, fifth: ComposableLambda, forceFlags: Int) : super(2) {
        this.changedFlags = changedFlags
        this.content = content
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.forceFlags = forceFlags
        this.caseIndex = 3
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                // Or-ing 1 sets the lowest bit, for example 6 becomes 7, before
                // ComposerHelper.updateChangedFlags adjusts the value.
                val mergedFlags = ComposerHelper.updateChangedFlags(changedFlags or 1)
                val slotContent = content as ComposableLambda
                val slotNavBar = third as EnterAnimation
                val slotNavHost = fourth as ExitAnimation

                androidx.compose.animation.b_2.c(
                    first as VisibilityState,
                    second as EmptyModifier,
                    slotNavBar,
                    slotNavHost,
                    fifth as String,
                    slotContent,
                    composer,
                    mergedFlags,
                    forceFlags
                )
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                val mergedFlags = ComposerHelper.updateChangedFlags(changedFlags or 1)
                // This case differs from case 0 in two ways: the third slot must be an
                // EnterAnimationImpl rather than any EnterAnimation, and it calls b_2.b instead of
                // b_2.c.
                val slotContent = content as ComposableLambda
                val slotNavHost = fourth as ExitAnimation

                androidx.compose.animation.b_2.b(
                    first as VisibilityState,
                    second as EmptyModifier,
                    third as EnterAnimationImpl,
                    slotNavHost,
                    fifth as String,
                    slotContent,
                    composer,
                    mergedFlags,
                    forceFlags
                )
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                val mergedFlags = ComposerHelper.updateChangedFlags(changedFlags or 1)
                // Case 2 passes content without a cast, so any ComposableFunction is accepted
                // here, unlike in cases 0, 1 and 3.
                val slotContent = content
                val slotInfo = third as ContainerColors
                val slotColors = fourth as ContainerElevation

                SurfaceContainer.render(
                    first as Modifier,
                    second as OutlineFactory,
                    slotInfo,
                    slotColors,
                    fifth as BorderSpec,
                    slotContent,
                    composer,
                    mergedFlags,
                    forceFlags
                )
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                // Here forceFlags gets the lowest bit set (2 becomes 3) and is passed last.
                // changedFlags goes first as a plain value.
                val mergedFlags = ComposerHelper.updateChangedFlags(forceFlags or 1)
                val slotMedia1 = first as ComposableLambda
                val slotMedia2 = second as ComposableLambda
                val slotText = third as ComposableLambda

                SlotLayout.render(
                    changedFlags,
                    content as ComposableLambda,
                    slotMedia1,
                    slotMedia2,
                    slotText,
                    fourth as InsetsSpec,
                    fifth as ComposableLambda,
                    composer,
                    mergedFlags
                )
                return Unit
            }
        }
    }
}
