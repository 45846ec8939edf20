// Stand-in for an obfuscated media3 common internal (the Log wrapper), reached from the merged ValueUtils; media3 is not in the build.
package b6

import android.util.Log

object b_2 {
    @JvmStatic fun B(tag: String, message: String) { Log.w(tag, message) }
}
