package billing

/** Body of the A1 Pass subscription-status call; isActive tells whether the pass is active. */
data class SubscriptionStatusResponse(val isActive: Boolean = false)
