/*
 * Handles dialog button clicks for several dialogs, picking the action by index and casting target
 * and time to the types that action needs. Indexes 0 to 2 forward to static helpers, and 3 passes
 * an EditText's text on as a document password. Any other index checks an EditText's text as a
 * link URL before storing it in a LinkEditSession.
 */
package app.ads

import ads_mobile_sdk.he0
import ads_mobile_sdk.sq1
import ads_mobile_sdk.uw0
import ads_mobile_sdk.vq1
import ads_mobile_sdk.xo1
import ads_mobile_sdk.yo1
import android.content.DialogInterface
import android.util.Log
import android.widget.EditText
import com.brivenia.editorSDK.CustomEditorActivity
import java.net.URI
import java.net.URISyntaxException
import ub.LinkEditSession

class DialogClickListener(@JvmField val index: Int, @JvmField val target: Any, @JvmField val time: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (this.index) {
            // The dialog and button id pass through unchanged; time must be a String here and a
            // uw0 for indexes 1 and 2, or the cast throws.
            0 -> he0.a(this.target as he0, this.time as String, dialog, which)
            1 -> sq1.a(this.target as vq1, this.time as uw0, dialog, which)
            2 -> xo1.a(this.target as yo1, this.time as uw0, dialog, which)
            3 -> {
                (this.target as CustomEditorActivity).documentView.providePassword(
                    (this.time as EditText).text.toString()
                )
            }
            else -> {
                val linkEditSession = this.target as LinkEditSession
                val originalUrl = (this.time as EditText).text.toString()
                // Set only by the catch, so an invalid URL never reaches linkText.
                var handledError = false
                try {
                    val scheme = URI(originalUrl).scheme
                    // URI accepts scheme-less text such as page.html and reports a null scheme, so
                    // this throw sends it down the same path as a syntax error.
                    if (scheme == null || scheme.isEmpty()) {
                        throw URISyntaxException(
                            originalUrl,
                            "can't recognize scheme from URI."
                        )
                    }
                } catch (e: URISyntaxException) {
                    Log.e(
                        "LinkSelector",
                        "Link url invalid. URI have syntax error.",
                        e
                    )
                    // Invalid input ends the session with confirm instead of storing the text.
                    linkEditSession.confirm()
                    handledError = true
                }
                if (!handledError) {
                    linkEditSession.linkText = originalUrl
                    linkEditSession.release()
                }
            }
        }
    }
}
