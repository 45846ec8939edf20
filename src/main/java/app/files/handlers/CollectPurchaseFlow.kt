/*
 * Passes each premium-status value to a MultiEventCollector built for MainFragment with type 5,
 * and suspends while collection lasts.
 */
package app.files.handlers

import app.billing2.MultiEventCollector
import app.billing2.PremiumStatus
import com.brivenia.docreader.ui.fragment.MainFragment

class CollectPurchaseFlow(private val f: MainFragment) {
	suspend fun collectPurchases() {
		PremiumStatus.isPremium.collect(MultiEventCollector(f, 5))
	}
}
