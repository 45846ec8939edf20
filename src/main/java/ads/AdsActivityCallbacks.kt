/*
 * Tracks which activity is in front by writing it into AdsApplicationBase.currentActivity on start
 * and resume, and clearing it when that same activity is destroyed.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps [AdsApplicationBase.currentActivity], the activity the ad calls show over. */
class AdsActivityCallbacks(application: AdsApplicationBase, kind: Int) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        AdsApplicationBase.currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        AdsApplicationBase.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * The identity check keeps a newer activity: if A starts, then B starts, and then A is
     * destroyed, currentActivity stays B.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (AdsApplicationBase.currentActivity === activity) AdsApplicationBase.currentActivity = null
    }
}
