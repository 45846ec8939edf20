/*
 * Suspends while collecting AppOpenAdManager's ad flow into a MultiEventCollector built from the
 * splash activity and the code 17.
 */
package ads

import ads.nativead.AppOpenAdManager
import app.billing2.MultiEventCollector
import com.brivenia.ads_module.SplashForAdsActivity

class ActivityFlowCollectTask(private val activity: SplashForAdsActivity) {

    suspend fun execute() {
        AppOpenAdManager.adFlow.collect(MultiEventCollector(activity, 17))
    }
}
