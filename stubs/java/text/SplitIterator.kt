// Stand-in for Guava's Splitter internals (strategy, splitter, splitting iterator); Guava's internals are not reachable.
package text

class TextSplitter
interface SplitStrategy { fun findMatches(splitter: TextSplitter, sequence: CharSequence): Iterator<*> }
class SplitIterator(@JvmField val strategy: SplitStrategy, @JvmField val splitter: TextSplitter, @JvmField val sequence: CharSequence, @JvmField val offset: Int) : Iterator<Any?> {
    override fun hasNext() = false
    override fun next(): Any? = throw NoSuchElementException()
}
