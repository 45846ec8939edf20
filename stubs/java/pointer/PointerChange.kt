// Stand-in for Compose PointerInputChange
package pointer

/**
 * Stores none of its arguments, unlike Compose's PointerInputChange, which exposes them as
 * properties.
 */
class PointerChange(
    id: Long, uptime: Long, position: Long, down: Boolean, pressure: Float, previousUptime: Long,
    previousPosition: Long, previousDown: Boolean, type: Int, historical: Any?, scrollDelta: Long, originalPosition: Long,
)
