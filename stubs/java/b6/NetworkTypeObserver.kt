// Stand-in for media3 common internals (Util.SDK_INT, NetworkTypeObserver and its display-info callback); media3 is not in the build.
package b6

import android.os.Build
import android.telephony.TelephonyCallback
import java.util.concurrent.Executor

object MediaUtil { @JvmField val SDK_INT = Build.VERSION.SDK_INT }

class NetworkTypeObserver(@JvmField val executor: Executor) {
    @JvmField var networkType = 0
    fun updateNetworkType(type: Int) { networkType = type }
}

class DisplayInfoCallback(@JvmField val owner: NetworkTypeObserver) : TelephonyCallback()
