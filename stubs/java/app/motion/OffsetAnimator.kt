// Stand-in for Compose's Animatable<Offset>.
package app.motion

import app.geometry.PackedOffset

open class OffsetAnimator {
    /**
     * Always offset zero, and snapTo never changes it, unlike Compose's Animatable.
     */
    fun currentValue(): Any = PackedOffset(0L)
    suspend fun snapTo(value: PackedOffset) {}
}
