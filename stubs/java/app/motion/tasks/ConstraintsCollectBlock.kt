// Stand-in for a Compose animate-to-offset coroutine block.
package app.motion.tasks

import app.motion.OffsetAnimator
import kotlinx.coroutines.CoroutineScope

class ConstraintsCollectBlock(@JvmField val animator: OffsetAnimator, @JvmField val target: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
