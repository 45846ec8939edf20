// Stand-in for Compose material's RippleNode.
package app.animation

import app.flow2.FlowReset

open class AnimationNode {
    @JvmField var isReady: Boolean = false
    @JvmField val pendingEvents: MutableList<Any?> = ArrayList()
    @JvmField var stateLayer: AnimationState? = null
    @JvmField var bounded: Boolean = false
    @JvmField var alphaProvider: Any? = null
    /**
     * Empty here, while Compose's RippleNode reacts to interactions.
     */
    fun handleReset(interaction: FlowReset) {}
}
