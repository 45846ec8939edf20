// Stand-in for an obfuscated media3 network receiver (holds its NetworkTypeObserver) and Facebook Utility hashing; neither SDK is served.
package sd

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.security.MessageDigest

class DelegatingReceiver(@JvmField val owner: Any?, @JvmField val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}
}

object ScaleCalculator {
    @JvmStatic fun hash(algorithm: String, bytes: ByteArray): String? =
        MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }
}
