// Stand-in for Facebook SDK app-event parameter helpers (bundle/extras pair); the SDK is not served.
package params

import android.os.Bundle
import appevents.EventExtras
import util.ObjectPair

object ParamHelper {
    @JvmStatic fun putParam(key: String, value: String, bundle: Bundle?, extras: EventExtras?): ObjectPair {
        val b = bundle ?: Bundle(); b.putString(key, value); return ObjectPair(b, extras)
    }
    @JvmStatic fun getParam(key: String, bundle: Bundle?, extras: EventExtras?): Any? = bundle?.get(key)
}
