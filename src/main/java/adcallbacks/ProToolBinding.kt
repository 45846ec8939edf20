package adcallbacks

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback

/** Banner load callback: the loaded banner view goes into the container. */
class ProToolBinding(val reason: String, val onPaid: Any?, val activity: FragmentActivity, val container: FrameLayout) : AdLoadCallback<BannerAd> {
    override fun onAdLoaded(ad: BannerAd) {
        activity.runOnUiThread { container.addView(ad.getView(activity)) }
    }
}
