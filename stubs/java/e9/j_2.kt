// Stand-in for SlidingPaneLayout (obfuscated; v is its folding feature).
package e9

import android.content.Context
import android.widget.FrameLayout

open class j_2(context: Context) : FrameLayout(context) {
    @JvmField var v: Any? = null
}
