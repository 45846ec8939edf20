package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The quick_tools row of fragment_home. */
class QuickToolsBinding(
    @JvmField val imvTool1: ImageView, @JvmField val imvTool2: ImageView, @JvmField val imvTool3: ImageView,
    @JvmField val imvTool4: ImageView, @JvmField val imvTool5: ImageView,
    @JvmField val llTool1: LinearLayout, @JvmField val llTool2: LinearLayout, @JvmField val llTool3: LinearLayout,
    @JvmField val llTool4: LinearLayout, @JvmField val llTool5: LinearLayout,
    @JvmField val proTool1: ImageView, @JvmField val proTool2: ImageView, @JvmField val proTool3: ImageView,
    @JvmField val proTool4: ImageView,
    @JvmField val tvTool1: TextView, @JvmField val tvTool2: TextView, @JvmField val tvTool3: TextView,
    @JvmField val tvTool4: TextView, @JvmField val tvTool5: TextView,
)
