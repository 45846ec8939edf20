// Stand-in for Facebook SDK codeless ViewIndexer and the app-events forwarder class used as crash-guard keys; the SDK is not served.
package app.util

import java.util.Timer

class ViewIndexer {
    @JvmField var indexingTimer: Timer? = null
    @JvmField var previousDigest: String? = null
    fun processRequest(request: Any?, digest: String?) {}
    companion object { @JvmField val TAG = "ViewIndexer" }
}

class EventForwarder
