package appbase

import ads.AdsApplicationBase
import app.billing2.MultiEventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.billing2.PremiumStatus

/**
 * The application's middle layer: process-wide premium and foreground flags that the screens read.
 * The pro flag is one value, the premium state, read under several names.
 */
abstract class InterComState : AdsApplicationBase() {
    override fun onCreate() {
        super.onCreate()
        // The premium flow feeds the ad gates and Intercom's is_pro attribute.
        CoroutineScope(Dispatchers.Main).launch { PremiumStatus.isPremium.collect(MultiEventCollector(this@InterComState, 2)) }
    }

    companion object {
        @JvmStatic val isPremium get() = PremiumStatus.isPremium.value
        @JvmStatic val isPurchased get() = isPremium
        @JvmStatic val isSubscribed get() = isPremium
        @JvmStatic val isPro get() = isPremium
        @JvmStatic val isInAppAdd get() = isPremium
        @JvmStatic val isBillingEnable get() = isPremium

        /** The app is in the foreground (set by the process-lifecycle collector). */
        @JvmStatic var isActive = false
    }
}
