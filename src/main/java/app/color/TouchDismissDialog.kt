/*
 * Dialog that closes on any touch: each dispatched touch dismisses it and returns false, so no
 * touch is consumed.
 */
package app.color

import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.app.Dialog

internal class TouchDismissDialog(ctx: ContextThemeWrapper, theme: Int) : Dialog(ctx, theme) {
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        dismiss()
        return false
    }
}
