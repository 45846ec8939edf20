/*
 * Feeds every premium status value into a MultiEventCollector created for the home fragment.
 */
package app.files.handlers

import app.billing2.PremiumStatus
import app.billing2.MultiEventCollector
import com.brivenia.docreader.ui.fragment.HomeFragment

internal class HomeFlowCollector(private val fragment: HomeFragment) {
    suspend fun collect() {
        PremiumStatus.isPremium.collect(MultiEventCollector(fragment, 4))
    }
}
