/*
 * Answers a check on a ComposeState chosen by info: with 0, whether current and target states are
 * both PostExit, otherwise whatever evaluate returns.
 */
package animation

import kotlin.jvm.internal.Lambda
import transition.ComposeState

class StateCheckLambda(@JvmField val context: ComposeState, @JvmField val info: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.info) {
            0 -> this.context.stateHolder.current() == ExitState.PostExit && this.context.targetState.value === ExitState.PostExit
            else -> this.context.evaluate()
        }
    }
}
