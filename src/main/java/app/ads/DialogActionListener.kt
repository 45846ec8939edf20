/*
 * Handles a dialog button click by kind. Kind 0 passes the AtomicInteger target to he0.a, kind 1
 * cancels the dialog and finishes the editor's document view, and any other kind confirms a
 * LinkEditSession. A target of the wrong type throws ClassCastException.
 */
package app.ads

import ads_mobile_sdk.he0
import android.content.DialogInterface
import ub.LinkEditSession
import com.brivenia.editorSDK.CustomEditorActivity
import java.util.concurrent.atomic.AtomicInteger

class DialogActionListener(
    val target: Any?,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> he0.a(target as AtomicInteger, di, i)
            1 -> {
                di!!.cancel()
                (target as CustomEditorActivity).documentView.finish()
            }
            else -> (target as LinkEditSession).confirm()
        }
    }
}
