// Stand-in for kotlinx.serialization's SerialKind (obfuscated).
package rq

open class i_2 {
    companion object {
        @JvmField val d = i_2()
    }
}
