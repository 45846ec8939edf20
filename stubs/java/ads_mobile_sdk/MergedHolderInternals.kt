// Stand-in for Google Mobile Ads Next-Gen SDK internals reached from the merged TaskRunnable, DispatchingProvider and
// DelegatingHandler (byte array wrapper, tailored warning enum, web message callback, task runners); the SDK is not served.
package ads_mobile_sdk

import android.net.Uri
import android.webkit.WebView

object bd3 { @JvmStatic fun a(id: Int?, task: Runnable) {} }
open class ev1 { companion object { @JvmStatic fun a(target: ev1, value: String) {} } }
class ch2
open class v13 { open fun b(value: ch2) {} }

class rp3(@JvmField val a: ByteArray) { fun a(i: Int): Byte = a[i] }

enum class y20 {
    UNSPECIFIED, TAILORED_WARNING_CT_BASE, TAILORED_WARNING_CT, TAILORED_WARNING_CT_ACCOUNT_INFO,
    TAILORED_WARNING_SUSPICIOUS_BASE, TAILORED_WARNING_SUSPICIOUS
}

interface WebMessageCallback {
    fun onPostMessage(view: WebView, message: webkit.WebMessageData, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: app.delegate.ReplyProxy?)
}
