package androidx.appcompat.widget

/** layout_settings' binding (b..h in the order SettingsFragment passes them). */
class q3_2(@JvmField val b: Any, @JvmField val c: Any, @JvmField val d: Any, @JvmField val e: Any, @JvmField val f: Any, @JvmField val g: Any, @JvmField val h: Any)
