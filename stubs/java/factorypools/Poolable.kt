// Stand-in for Glide FactoryPools.Poolable
package factorypools

interface Poolable {
    fun verifier(): Verifier

    class Verifier {
        var released = false
    }
}
