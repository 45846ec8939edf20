/*
 * Feeds each isPremium value to MultiEventCollector's kind-0 branch, which preloads paywalls on
 * false.
 */
package app.billing2

import android.content.Context

class AdaptyPreloadRunner(private val context: Context) {
    suspend fun run() {
        PremiumStatus.isPremium.collect(MultiEventCollector(context, 0))
    }
}
