// Stand-in for Compose material's AndroidRippleNode.
package app.animation

import app.animation.factory.AnimationFactory
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Only fields: none of the ripple adding, removing or drawing of Compose's AndroidRippleNode
 * exists here.
 */
open class AnimationHost {
    @JvmField var container: AnimationFactory? = null
    @JvmField var hostView: Any? = null
    @JvmField var bounded: Boolean = false
    @JvmField var size: Long = 0L
    @JvmField var radius: Int = 0
    @JvmField val colorState = MutableStateFlow<Any?>(null)
    @JvmField val alphaState = MutableStateFlow<Any?>(null)
    @JvmField val activeView = MutableStateFlow<Any?>(null)
    @JvmField var redrawCallback: Any? = null
    @JvmField var stateLayer: AnimationState = AnimationState(false, null)
}
