// Stand-in for Glide FactoryPools.Resetter
package factorypools

interface Resetter {
    fun reset(item: Any?)
}
