// Stand-in for internal (obfuscated) dialog handlers of the Google Mobile Ads SDK's debug menu, under the short names
// app/ads DialogClickListener, DialogActionListener and CancelListener call. The SDK is not served; they do nothing.
package ads_mobile_sdk

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicInteger

class he0 {
    companion object {
        @JvmStatic fun a(owner: he0, text: String, dialog: DialogInterface?, which: Int) {}
        @JvmStatic fun a(choice: AtomicInteger, dialog: DialogInterface?, which: Int) {}
        @JvmStatic fun b(owner: he0, dialog: DialogInterface?) {}
    }
}
class uw0
class vq1
class yo1
class sq1 { companion object { @JvmStatic fun a(owner: vq1, item: uw0, dialog: DialogInterface?, which: Int) {} } }
class xo1 { companion object { @JvmStatic fun a(owner: yo1, item: uw0, dialog: DialogInterface?, which: Int) {} } }
