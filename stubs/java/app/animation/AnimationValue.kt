// Stand-in for Compose material's RippleAlpha.
package app.animation

class AnimationValue(@JvmField val pressedAlpha: Float)
