// Stand-in for DataStore's DataStoreImpl (obfuscated internal): cache holder and re-read hook.
package c5

open class q0_2 {
    @JvmField val h = Cache()

    class Cache {
        fun q(): Any? = null
    }

    companion object {
        @JvmStatic fun e(store: q0_2, requireLock: Boolean): Any? = null
    }
}
