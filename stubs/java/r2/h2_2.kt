// Stand-in for a Compose animation holder (obfuscated internal).
package r2

open class h2_2 {
    @JvmField val a = Target()

    class Target {
        fun h(value: Float) {}
    }
}
