// Stand-in for Compose material's StateLayer.
package app.animation

import app.flow2.FlowEvent
import kotlinx.coroutines.CoroutineScope

class AnimationState(@JvmField val bounded: Boolean, @JvmField val alphaProvider: Any?) {
    /**
     * Empty here. Compose's StateLayer animates its alpha on interactions.
     */
    fun handleEvent(interaction: FlowEvent, scope: CoroutineScope) {}
}
