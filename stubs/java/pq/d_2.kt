// Stand-in for kotlinx.serialization's PolymorphicSerializer (obfuscated).
package pq

class d_2(@JvmField val a: Base) {
    class Base {
        fun c(): String = ""
    }
}
