// Stand-in for Compose material's RippleContainer.
package app.animation.factory

import app.animation.AnimationHost
import app.animation.AnimationView

class AnimationFactory {
    /**
     * Returns a new view each call, while Compose's RippleContainer reuses host views.
     */
    fun obtainView(host: AnimationHost): AnimationView = AnimationView()

    companion object {
        @JvmStatic fun create(hostView: Any?): AnimationFactory = AnimationFactory()
    }
}
