// Stand-in for Compose material ripple's RippleHostView.
package app.animation

open class AnimationView {
    fun start(interaction: Any?, bounded: Boolean, size: Long, radius: Int, color: Long, alpha: Float, redraw: Any?) {}
    fun stop() {}
}
