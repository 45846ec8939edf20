package adcallbacks

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

/** Banner load callback: the loaded banner view goes into the container. */
class ProToolBinding(val reason: String, val onPaid: Any?, val activity: FragmentActivity, val container: FrameLayout)
