// Stand-in for Glide FactoryPools.Factory
package factorypools

interface Factory {
    fun create(): Any?
}
