package homeviews

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** The main screen's top bar: profile, help, crown and the pro mark shown to premium users. */
class MainTopBarBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val crownIcon: ImageView,
    @JvmField val helpIcon: ImageView,
    @JvmField val proIcon: ImageView,
    @JvmField val profileIcon: ImageView,
) {
    /** The pro mark, read under this name by the premium collector. */
    val icPro get() = proIcon
}
