// Stand-in for Coil's coil.network.NetworkObserver
package imagenetwork

interface NetworkObserver {
    fun isOnline(): Boolean
    fun shutdown()
}
