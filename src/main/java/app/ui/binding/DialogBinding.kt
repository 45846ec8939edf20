package app.ui.binding

import android.view.View

/** A small dialog's three views (the rename dialog: input, cancel, done). */
class DialogBinding(@JvmField val first: View, @JvmField val second: View, @JvmField val third: View, kind: Int) {
    val input get() = first
}
