package app.files.handlers

import app.billing2.EventFlows
import app.billing2.MultiEventCollector
import com.brivenia.docreader.ui.fragment.HomeFragment

internal class HomeFlowCollector(private val fragment: HomeFragment) {
    suspend fun collect() {
        // Returns only when the event flow completes or the coroutine is cancelled.
        EventFlows.events.collect(MultiEventCollector(fragment, 4))
    }
}
