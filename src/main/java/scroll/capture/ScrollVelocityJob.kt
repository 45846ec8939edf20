/*
 * Sends a vertical velocity through the node's scroll-by-offset action and returns the vertical
 * part of the projected result.
 */
package scroll.capture

import errors.ErrorFactory
import geometry.OffsetResult
import properties.FloatProvider
import properties.ScrollActions
import properties.ScrollProperties

class ScrollVelocityJob(
    private val controller: ScrollController,
) {
    suspend fun execute(velocity: Float): Float {
        val flags = controller.node.config
        val projector = flags.entries
            .get(ScrollActions.SCROLL_BY_OFFSET) as (suspend (OffsetResult) -> OffsetResult)?
            ?: throw ErrorFactory.create("Required value was null.")
        val reverseScrolling = (flags.getValue(ScrollProperties.SCROLL_AXIS) as FloatProvider).reverseScrolling
        // Reverse scrolling flips the sign going in and coming back out, so a velocity of 300 is
        // sent as -300, and a projected -250 is returned as 250.
        val velocityY = if (reverseScrolling) -velocity else velocity
        val projection = projector.invoke(OffsetResult(packFloats(0.0f, velocityY)))
        // The low 32 bits of the packed result hold y, matching the layout that packFloats writes.
        val projectedY = Float.fromBits((projection.packed and 0xffffffffL).toInt())
        return if (reverseScrolling) -projectedY else projectedY
    }

    // Packs two floats into one long: x in the high 32 bits, y in the low 32 bits.
    private fun packFloats(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
