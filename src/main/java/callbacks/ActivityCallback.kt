package callbacks

import android.content.Context
import app.callback.CallContext
import utils.ConsentGate

/** Runs after the splash's app-open ad is done: the splash routing callbacks continue. */
class ActivityCallback(val context: Context, val kind: Int) : CallContext {
    override fun complete() {
        ConsentGate.dispatchCallbacks()
    }
}
