package app.billing2

import com.adapty.models.AdaptyPaywall
import com.adapty.ui.AdaptyUI

/** A paywall placement waiting to be preloaded; lower priority values come out of the queue first. */
class IdWithPriority(val placementId: String, val priority: Int, var loadRetryCount: Int = 0) : Comparable<IdWithPriority> {
    var paywall: AdaptyPaywall? = null
    var paywallConfig: AdaptyUI.LocalizedViewConfiguration? = null
    override fun compareTo(other: IdWithPriority) = priority.compareTo(other.priority)
}
