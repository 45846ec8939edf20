/*
 * Adapts a stored lambda to java.util.function.Consumer. Each accepted value is routed to one of
 * AdOverlayImpl's static event handlers, chosen by an integer code fixed at construction.
 */
package app.ads

import ads_mobile_sdk.AdOverlayImpl
import ads_mobile_sdk.ClickEvent
import ads_mobile_sdk.CloseEvent
import ads_mobile_sdk.ErrorEvent
import ads_mobile_sdk.ImpressionEvent
import ads_mobile_sdk.LoadEvent
import ads_mobile_sdk.ReadyEvent
import ads_mobile_sdk.ShowEvent
import ads_mobile_sdk.ViewableEvent
import java.util.function.Consumer
import kotlin.jvm.internal.Lambda

/**
 * Passes the accepted value to the AdOverlayImpl callback selected by [kind].
 */
internal class DispatchConsumer(private val target: Lambda<*>, 
                                private val kind: Int)
    : Consumer<Any?> {
    override fun accept(value: Any?) {
        // Codes 0 to 6 select ready, error, load, click, show, close and viewable; any other code,
        // including a negative one, goes to onImpression. The cast of target must match the code,
        // or a ClassCastException is thrown.
        when (kind) {
            0 -> AdOverlayImpl.onReady(target as ReadyEvent, value)
            1 -> AdOverlayImpl.onError(target as ErrorEvent, value)
            2 -> AdOverlayImpl.onLoad(target as LoadEvent, value)
            3 -> AdOverlayImpl.onClick(target as ClickEvent, value)
            4 -> AdOverlayImpl.onShow(target as ShowEvent, value)
            5 -> AdOverlayImpl.onClose(target as CloseEvent, value)
            6 -> AdOverlayImpl.onViewable(target as ViewableEvent, value)
            else -> AdOverlayImpl.onImpression(target as ImpressionEvent, value)
        }
    }
}
