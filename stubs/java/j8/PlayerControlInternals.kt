// Stand-in for obfuscated media3 UI internals (PlayerControlView and its settings adapters/holders), reached from
// the merged ViewActionListener (kinds 7-11); media3 is not in the build.
package j8

import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView

class SettingsAdapter { @JvmField var f: Array<String>? = null }

open class ControlView(context: Context) : FrameLayout(context) {
    @JvmField var j0: Any? = null
    @JvmField val f = SettingsAdapter()
    @JvmField val g = Any()
    @JvmField val i = Any()
    @JvmField val k = PopupWindow()
    @JvmField var z: View? = null
    open fun d(adapter: Any, anchor: View?) {}
}

open class r_2 {
    @JvmField var k0 = false
    open fun k(show: Boolean) {}
}

open class g_2(@JvmField val g: ControlView)

open class l_2(itemView: View, @JvmField val w: ControlView) : RecyclerView.ViewHolder(itemView)

open class w_2 {
    @JvmField val q = AnimatorSet()
    @JvmField val r = AnimatorSet()
    open fun g() {}
}
