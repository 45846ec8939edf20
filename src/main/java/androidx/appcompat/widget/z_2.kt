package androidx.appcompat.widget

import app.ui.binding.MultiTypeHolder
import databinding.BannerLayoutBinding
import databinding.QuickToolsBinding
import homeviews.MainTopBarBinding

/** A six-view fragment binding (MainFragment, HomeFragment); each screen casts the slots it set. */
class z_2(@JvmField val a: Any, @JvmField val b: Any, @JvmField val c: Any, @JvmField val d: Any, @JvmField val e: Any, @JvmField val f: Any) {
    /** HomeFragment's quick tools row. */
    val fr get() = e as QuickToolsBinding

    /** MainFragment's views that follow the premium state: the top bar's pro mark, the pro banner, the ad banner. */
    val eSign get() = f as MainTopBarBinding
    val nonPro get() = e as MultiTypeHolder
    val rlAdView get() = a as BannerLayoutBinding
}
