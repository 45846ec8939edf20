package ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import ads.nativead.AppOpenAdManager

class AppStartObserver : DefaultLifecycleObserver {

    /**
     * Runs on every start of the observed lifecycle.
     */
    override fun onStart(owner: LifecycleOwner) {
        val activity = AdsApplicationBase.currentActivity
        if (activity != null && AdConfig.appOpenEnabled) {
            // When resume showing is off, the app-open ad is offered only if the current
            // activity's class name contains "splash", ignoring case.
            if (!AdConfig.appOpenResumeEnable) {
                val localClassName = activity.localClassName
                if (localClassName != null && localClassName.contains("splash", true)) {
                    AppOpenAdManager.showAdIfAvailable(activity, null)
                }
            } else {
                AppOpenAdManager.showAdIfAvailable(activity, null)
            }
        }

        // Re-enabled on every start, whether or not an app-open ad was offered.
        AdHelper.canShowAd = true
    }
}
