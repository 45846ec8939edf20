/*
 * Presents a read-only collection that has two modes, chosen by kind. In mode 0 it lists the
 * groups of a regex match, created lazily through DispatchLambda kind 0. In every other mode it
 * shows the values of its k1.c_2 source.
 */
package app.regex

class MatchGroupCollection(@JvmField val source: Any?, @JvmField val kind: Int) : AbstractCollection<Any?>() {

    override val size: Int
        get() = when (kind) {
            // groupCount leaves out group 0, the whole match. A pattern with two capturing groups
            // therefore gives a size of 3.
            0 -> (source as MatchResultImpl).matcher.groupCount() + 1
            else -> (source as k1.c_2).b
        }

    fun getGroup(index: Int): MatchGroup? {
        val result = source as MatchResultImpl
        val matchResult = result.matcher
        // java.util.regex returns -1 as start and end for a group that took no part in the match,
        // so a negative first index yields null.
        val range = matchResult.start(index) until matchResult.end(index)
        return if (range.first >= 0) MatchGroup(result.matcher.group(index), range) else null
    }

    override fun contains(element: Any?): Boolean = when (kind) {
        // Non-null elements that are not MatchGroup can never be members.
        0 -> if (element != null && element !is MatchGroup) false else super.contains(element)
        else -> (source as k1.c_2).containsValue(element)
    }

    override fun isEmpty(): Boolean = when (kind) {
        // Group 0 always exists for a match, so mode 0 is never empty.
        0 -> false
        else -> super.isEmpty()
    }

    override fun iterator(): Iterator<Any?> = when (kind) {
        // Indices are mapped lazily, so each group is built only when the iteration reaches it.
        0 -> indices.asSequence().map(DispatchLambda(this, 0)).iterator()
        else -> {
            val map = source as k1.c_2
            // One iterator per trie level
            val iterators = Array<k1.l_2>(8) {
                k1.m_2(2)
            }
            k1.j_2(map.a, iterators)
        }
    }
}
