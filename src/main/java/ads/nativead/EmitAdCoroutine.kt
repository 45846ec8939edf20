package ads.nativead

import bh.a_2

/**
 * A StateFlow keeps only the latest ad; emitting an equal one notifies no collector.
 */
suspend fun emitAd(ad: a_2) {
    AppOpenAdManager.adFlow.emit(ad)
}
