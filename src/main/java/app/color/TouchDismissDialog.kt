package app.color

import android.view.ContextThemeWrapper
import android.view.MotionEvent
import app.dialog.BaseDialog

internal class TouchDismissDialog(ctx: ContextThemeWrapper, theme: Int) : BaseDialog(ctx, theme) {
    /**
     * Any touch, even the first down event, closes the dialog, and the event is reported as not
     * consumed.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        dismiss()
        return false
    }
}
