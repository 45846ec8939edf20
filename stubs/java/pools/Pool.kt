// Stand-in for AndroidX Pools.Pool (Glide FactoryPools)
package pools

interface Pool {
    fun acquire(): Any?
    fun release(item: Any?): Boolean
}
