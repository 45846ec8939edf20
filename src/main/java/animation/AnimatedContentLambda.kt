/*
 * Holds the arguments of an animated-content composable call so that invoking it with a Composer
 * repeats that call: invoke derives flags from quality and passes all eight stored values, the
 * composer and the flags to b_2.a, then returns Unit.
 */
package animation

import androidx.compose.ui.Modifier
import functions.ComposableFunction
import functions.ContentLambda
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerHelper
import transition.ComposeState

class AnimatedContentLambda(
    @JvmField val context: ComposeState,
    @JvmField val effect: Function1<*, *>,
    @JvmField val modifier: Modifier,
    @JvmField val stateList: TransitionData,
    @JvmField val alignment: AnimatedStateHolder,
    @JvmField val sizeAnimation: ContentLambda,
    @JvmField val contentAlignment: ComposableFunction,
    @JvmField val quality: Int
) : Lambda<Any?>(2), ContentLambda {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer?
        (p2 as Number).toInt()
        // Or-ing in 1 sets the lowest bit whatever quality holds, so quality 6 goes to updateFlags
        // as 7.
        val i: Int = ComposerHelper.updateFlags(this.quality or 1)
        androidx.compose.animation.b_2.a(
            this.context,
            this.effect,
            this.modifier,
            this.stateList,
            this.alignment,
            this.sizeAnimation,
            this.contentAlignment,
            composer,
            i
        )
        return Unit
    }
}
