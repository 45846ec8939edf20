/*
 * Pairs a view with its window, if any; insetsHelper exists only with a window.
 */
package ui.window

import android.view.View
import android.view.Window
import q.PageClickListener

class WindowViewState(val view: View, val window: Window?) : WindowStateSource {

    val insetsHelper: PageClickListener? = window?.let { PageClickListener(view, it) }
}
