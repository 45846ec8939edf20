/*
 * Waits a set time, then closes the splash activity unless its privacy step is done or an app-open
 * ad is showing.
 */
package ads

import android.util.Log
import app.analytics.AnalyticsHelper
import com.brivenia.ads_module.SplashForAdsActivity
import utils.ConsentGate
import kotlinx.coroutines.delay
import ads.nativead.AppOpenAdManager

class SplashTimeoutJob(
    private val timeoutSeconds: Long,
    private val activity: SplashForAdsActivity,
) {
    suspend fun execute() {
        // Seconds become milliseconds for delay, so 5 waits 5000 ms and 0 checks at once.
        delay(timeoutSeconds * 1000)

        if (!activity.privacyHandled && !AppOpenAdManager.isShowingAd) {
            AnalyticsHelper.logEvent("event_app_splash_timeout", null)
            Log.d("AdHelper", "Splash TimeOut in $timeoutSeconds")
            ConsentGate.onSplashTimeout()
            activity.finish()
        } else {
            Log.d("AdHelper", "Splash TimeOut else statement")
        }
    }
}
