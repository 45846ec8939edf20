// Stand-in for Compose PointerInputEventData
package pointer

class PointerEventData(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val screenPosition: Long,
    val down: Boolean,
    val pressure: Float,
    val type: Int,
    val historical: Any?,
    val scrollDelta: Long,
    val originalPosition: Long,
)
