package app.files.handlers

import app.billing2.MultiEventCollector
import billing.PurchaseEvents
import com.brivenia.docreader.ui.fragment.ProfileFragment

class PurchaseFlowCollector(val fragment: ProfileFragment) {
    /**
     * Suspends while the event stream keeps emitting. Each event goes to a collector bound to this
     * fragment.
     */
    suspend fun collectPurchases() {
        PurchaseEvents.events.collect(MultiEventCollector(fragment, 6))
    }
}
