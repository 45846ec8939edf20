// Stand-in for Compose's text break helpers (findFollowingBreak / findPrecedingBreak).
package textutil

object TextContentHelper {
    fun findFollowingBreak(offset: Int, text: String): Int = minOf(offset + 1, text.length)
    fun findPrecedingBreak(offset: Int, text: String): Int = maxOf(offset - 1, 0)
}
