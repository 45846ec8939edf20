/*
 * Handles the close message: when the request carries an overlay, it records a custom close reason
 * and finishes the overlay's activity, if any. It returns Unit whether or not an overlay exists.
 */
package app.ads

import ads_mobile_sdk.AdOverlayImpl
import ads_mobile_sdk.AdRequest
import ads_mobile_sdk.CloseReason
import ads_mobile_sdk.GmsgEvent

class CloseGmsgHandler : AdSource {
    override fun getAdLoader(): GmsgEvent = GmsgEvent.GMSG_CLOSE

    override suspend fun fetchAd(request: AdRequest, params: Map<*, *>): Any? {
        val overlay = request.overlay
        if (overlay != null) {
            // The cast throws ClassCastException if the overlay is any other implementation.
            val ds: AdOverlayImpl = overlay as AdOverlayImpl
            val closeReason = CloseReason.CUSTOM
            ds.closeReason = closeReason
            val activity = ds.activity
            activity?.finish()
        }
        return Unit
    }
}
