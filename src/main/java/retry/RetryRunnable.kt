package retry

import ads.InterstitialAdManager
import android.content.Context

/** Posted by measurement.InterstitialAdCallback to load the interstitial ad again after a failed load. */
class RetryRunnable(private val context: Context, private val kind: Int) : Runnable {
    override fun run() = InterstitialAdManager.loadAd(context)
}
