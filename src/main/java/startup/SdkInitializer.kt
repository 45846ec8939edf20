package startup

import android.app.Application
import android.net.ConnectivityManager
import app.regex.DispatchLambda
import network.NetworkCallbackAdapter

/** Starts the network-dependent SDKs (DispatchLambda kind 16) whenever the default network becomes available. */
object SdkInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        val cm = application.getSystemService(ConnectivityManager::class.java)
        cm.registerDefaultNetworkCallback(NetworkCallbackAdapter(DispatchLambda(application, 16), 3))
    }
}
