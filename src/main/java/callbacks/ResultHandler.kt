package callbacks

import android.util.Log
import app.callbacks.ResponseCallback
import retrofit2.Response

/** Kind 5: the A1 Pass server's answer to a saved purchase record, logged. */
class ResultHandler(private val kind: Int) : ResponseCallback {
    override fun onResponse(result: Response<*>?) {
        Log.d("PaywallFragment", "savePurchase: ${result?.code()} ${result?.body()}")
    }
}
