package app.billing3

/** The A1 Pass server's answer to a subscription-status query. */
data class SubscriptionStatus(val isActive: Boolean = false)
