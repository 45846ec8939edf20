package androidx.appcompat.widget

import databinding.QuickToolsBinding

/** A six-view fragment binding (MainFragment, HomeFragment); each screen casts the slots it set. */
class z_2(@JvmField val a: Any, @JvmField val b: Any, @JvmField val c: Any, @JvmField val d: Any, @JvmField val e: Any, @JvmField val f: Any) {
    /** HomeFragment's quick tools row. */
    val fr get() = e as QuickToolsBinding
}
