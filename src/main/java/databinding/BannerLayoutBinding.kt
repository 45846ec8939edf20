package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R

/** layout_banner: the ad container and the placeholder shown while an ad loads. */
class BannerLayoutBinding(@JvmField val root: LinearLayout, @JvmField val bannerContainer: FrameLayout, @JvmField val bannerPlaceholder: ImageView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = BannerLayoutBinding(view as LinearLayout, view.need(R.id.banner_container), view.need(R.id.marginTop))
    }
}
