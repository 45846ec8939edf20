/*
 * Collects the premium-status flow into a MultiEventCollector built from the fragment and 6,
 * suspending for as long as collection runs.
 */
package app.files.handlers

import app.billing2.MultiEventCollector
import app.billing2.PremiumStatus
import com.brivenia.docreader.ui.fragment.ProfileFragment

class PurchaseFlowCollector(val fragment: ProfileFragment) {
    suspend fun collectPurchases() {
        PremiumStatus.isPremium.collect(MultiEventCollector(fragment, 6))
    }
}
