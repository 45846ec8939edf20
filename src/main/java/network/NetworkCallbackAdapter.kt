package network

import android.net.ConnectivityManager
import android.net.Network
import app.core.TaggedHolder

/**
 * Reports network changes: kind 2 to the connectivity holder it belongs to, otherwise to a
 * callback that takes whether the network is available.
 */
class NetworkCallbackAdapter(private val target: Any, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = report(network, true)

    override fun onLost(network: Network) = report(network, false)

    private fun report(network: Network, available: Boolean) {
        if (kind == 2) {
            TaggedHolder.refreshNetworkAvailability(target as TaggedHolder, network, available)
        } else {
            @Suppress("UNCHECKED_CAST")
            (target as (Any?) -> Any?).invoke(available)
        }
    }
}
