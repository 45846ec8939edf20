package app.color

import android.content.Context
import android.view.View
import com.brivenia.docreader.ui.activity.MainActivity
import java.io.File

/** The editor's code reads these globals as EditorGlobals and FileActions. */
typealias EditorGlobals = AppGlobals
typealias FileActions = AppGlobals

/**
 * App-wide helpers: the registered main screen and small view toggles.
 */
object AppGlobals {
    /** Set by MainActivity while it exists. */
    @JvmStatic var mainActivity: MainActivity? = null

    /** The open editor, which starts the share screen. */
    @JvmStatic var appContext: Context? = null

    /** The editor's line colours (ARGB). */
    @JvmStatic val colors = arrayOf(BasicColor("Black", 0xFF000000), BasicColor("Red", 0xFFF44336),
        BasicColor("Green", 0xFF4CAF50), BasicColor("Blue", 0xFF2196F3), BasicColor("Yellow", 0xFFFFEB3B))

    /** The file path the editor's file actions hand to MainActivity. */
    @JvmStatic fun getFilePath(context: Context, path: String): String = File(path).absolutePath

    @JvmStatic fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** The file name without its last extension: "a.b.pdf" gives "a.b". */
    @JvmStatic fun baseNameOf(name: String) = name.substringBeforeLast('.')
}
