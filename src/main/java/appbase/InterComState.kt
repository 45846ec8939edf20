package appbase

import ads.AdsApplicationBase

/**
 * The application's middle layer: process-wide premium and foreground flags that the screens read.
 * The pro flag is one value read under several names.
 */
abstract class InterComState : AdsApplicationBase() {
    companion object {
        @JvmStatic var isPremium = false
        @JvmStatic val isPurchased get() = isPremium
        @JvmStatic val isSubscribed get() = isPremium
        @JvmStatic val isPro get() = isPremium
        @JvmStatic val isInAppAdd get() = isPremium
        @JvmStatic val isBillingEnable get() = isPremium

        /** The app is in the foreground (set by the process-lifecycle collector). */
        @JvmStatic var isActive = false
    }
}
