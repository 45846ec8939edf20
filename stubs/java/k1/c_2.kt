// Stand-in for the persistent hash map of kotlinx.collections.immutable (obfuscated).
package k1

class c_2(@JvmField val a: Any?, @JvmField val b: Int) {
    fun containsValue(value: Any?): Boolean = false
}
