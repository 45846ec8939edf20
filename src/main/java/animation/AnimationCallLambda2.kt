/*
 * A two-argument callback that forwards a fixed set of stored arguments (an enabled flag, a
 * modifier, an EnterAnimation, an ExitAnimation, a label and content) to one of two calls in b_2.
 * The constructor only copies these values. invoke takes the composer from its first argument,
 * merges the stored change flags, and lets caseIndex choose which call receives everything.
 */
package animation

import androidx.compose.ui.Modifier
import composable.ComposableLambda
import kotlin.jvm.internal.Lambda
import lambdas.ComposableFunction
import lambdas.ContentLambda
import runtime.Composer
import runtime.ComposerHelper

class AnimationCallLambda2 : Lambda<Any?>, ContentLambda {
    val enabled: Boolean
    val modifier: Modifier
    val state: EnterAnimation
    val options: ExitAnimation
    val label: String
    val content: ComposableFunction
    /**
     * invoke sets the lowest bit of changedFlags before passing it to
     * ComposerHelper.updateChangedFlags, while forceFlags is forwarded untouched.
     */
    val changedFlags: Int
    val forceFlags: Int
    /**
     * caseIndex 0 selects b_2.d, with content cast to ComposableLambda. Any other value selects
     * b_2.e, with content passed as stored.
     */
    val caseIndex: Int

    constructor(
        enabled: Boolean,
        modifier: Modifier,
        state: EnterAnimation,
        options: ExitAnimation,
        label: String,
        content: ComposableFunction,
        changedFlags: Int,
        forceFlags: Int,
        caseIndex: Int
    ) : super(2) {
        this.enabled = enabled
        this.modifier = modifier
        this.state = state
        this.options = options
        this.label = label
        this.content = content
        this.changedFlags = changedFlags
        this.forceFlags = forceFlags
        this.caseIndex = caseIndex
    }

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw ClassCastException. Both branches
     * return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                // Or-ing 1 sets the lowest bit, so a stored changedFlags of 4 reaches the helper
                // as 5.
                val mergedFlags = ComposerHelper.updateChangedFlags(changedFlags or 1)
                // This cast throws unless content is a ComposableLambda, so case 0 needs that
                // narrower type while the other branch accepts any ComposableFunction.
                val slotContent = content as ComposableLambda
                val slotState = state
                val slotRadio = options

                androidx.compose.animation.b_2.d(
                    enabled,
                    modifier,
                    slotState,
                    slotRadio,
                    label,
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

                val mergedFlags = ComposerHelper.updateChangedFlags(changedFlags or 1)
                val slotRadio = options

                androidx.compose.animation.b_2.e(
                    enabled,
                    modifier,
                    state,
                    slotRadio,
                    label,
                    content,
                    composer,
                    mergedFlags,
                    forceFlags
                )
                return Unit
            }
        }
    }
}
