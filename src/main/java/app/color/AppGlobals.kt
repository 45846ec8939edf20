package app.color

import android.view.View
import com.brivenia.docreader.ui.activity.MainActivity

/**
 * App-wide helpers: the registered main screen and small view toggles.
 */
object AppGlobals {
    /** Set by MainActivity while it exists. */
    @JvmStatic var mainActivity: MainActivity? = null

    @JvmStatic fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** The file name without its last extension: "a.b.pdf" gives "a.b". */
    @JvmStatic fun baseNameOf(name: String) = name.substringBeforeLast('.')
}
