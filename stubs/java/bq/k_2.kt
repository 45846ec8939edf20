// Stand-in for Kotlin regex's group-values list (obfuscated).
package bq

class k_2(@JvmField val source: Any?, @JvmField val kind: Int) : AbstractList<String>() {
    override val size: Int get() = 0
    override fun get(index: Int): String = ""
}
