package app.billing2

import kotlinx.coroutines.flow.MutableStateFlow

/** The one premium flag flow (read elsewhere as PurchaseState.adsRemoved, PurchaseEvents, EventFlows). */
object PremiumStatus {
    @JvmField
    val isPremium = MutableStateFlow(false)
}
