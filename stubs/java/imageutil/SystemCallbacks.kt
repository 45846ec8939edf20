// Stand-in for Coil's coil.util.SystemCallbacks
package imageutil

class SystemCallbacks {
    val imageLoaderRef = java.lang.ref.WeakReference<Any?>(null)
    var isOnline = true

    fun shutdown() {}

    /**
     * Empty; Coil registers a connectivity observer here.
     */
    fun registerNetworkObserver() {}
}
