// Stand-in for obfuscated Facebook Android SDK internals inlined into AnalyticsHelper (the SDK is not served here):
// n = FacebookSdk, d0_2 = LoggingBehavior, i0_2 = UserSettingsManager. Nothing is initialised or sent.
package app.collection

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

enum class d0_2 { APP_EVENTS, GRAPH_API_DEBUG_INFO, GRAPH_API_DEBUG_WARNING }

object n {
    private var context: Context? = null
    @JvmField val b = HashSet<d0_2>()
    @JvmField val l = AtomicBoolean(false)
    @JvmStatic fun h(context: Context) { this.context = context.applicationContext }
    @JvmStatic fun a(): Context? = context
    @JvmStatic fun b(): String? = null
}

class i0_2 {
    class Setting { @JvmField var c: Boolean? = null; @JvmField var d: Long = 0L }
    fun m(setting: Setting) {}
    fun e() {}

    companion object {
        @JvmField val a = i0_2()
        @JvmField val e = Setting()
        @JvmField val b = AtomicBoolean(false)
    }
}
