// Stand-in for a persistent-map values iterator (obfuscated).
package k1

class j_2(@JvmField val node: Any?, @JvmField val path: Array<l_2>) : Iterator<Any?> {
    override fun hasNext(): Boolean = false
    override fun next(): Any? = throw NoSuchElementException()
}
