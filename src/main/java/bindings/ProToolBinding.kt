package bindings

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/** pro_tool_dialog's binding. */
class ProToolBinding(@JvmField val imvCloseEPD: ImageView, @JvmField val mainIcon: ImageView, @JvmField val startFreeTrail: AppCompatTextView, @JvmField val title: TextView)
