/*
 * Declares a suspending ad fetch plus optional hooks whose defaults report inactive, give no tag,
 * do nothing on adAction and make delegate the source itself.
 */
package app.ads

import ads_mobile_sdk.ev0
import ads_mobile_sdk.uw0
import ads_mobile_sdk.wt0

interface AdSource {

    @Throws(wt0::class)
    suspend fun fetchAd(
        request: uw0,
        extras: Map<*, *>,
    ): Any?

    fun getActive(): Boolean = false

    val tag: String? get() = null

    fun adAction(adKey: String) {}

    fun getAdLoader(): ev0?

    val delegate: AdSource get() = this
}
