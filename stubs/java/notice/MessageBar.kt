// Stand-in for FirebaseUI's message bar helper: shows the message as a Material Snackbar.
package notice

import android.view.View
import com.google.android.material.snackbar.Snackbar

object MessageBar {
    @JvmStatic
    fun make(view: View, text: CharSequence): Snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
}
