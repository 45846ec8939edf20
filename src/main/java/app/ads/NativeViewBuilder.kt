/*
 * Produces an AdViewResult by placing a holder's view inside a new AdContainerView and pairing the
 * holder and container in an AdViewCallback. The caller suspends only when the container has to be
 * built on the UI context.
 */
package app.ads

import ads_mobile_sdk.AdContainerView
import ads_mobile_sdk.AdViewBlock
import ads_mobile_sdk.AdViewCallback
import ads_mobile_sdk.AdViewHolder
import ads_mobile_sdk.AdsLazy
import ads_mobile_sdk.AdsRuntimeHolder
import android.os.Looper
import app.result.AdViewResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Wraps a holder's view in an AdContainerView; off the main thread the container is built
 * on the runtime's UI context.
 */
internal class NativeViewBuilder {
    suspend fun createAdView(viewHolder: AdViewHolder): AdViewResult {
        // The cast throws ClassCastException if the runtime value is not an AdsRuntimeHolder; the
        // lookup runs before the thread check.
        val handlerDispatcher =
            (AdsLazy.runtime.value as AdsRuntimeHolder).uiContextProvider.get() as CoroutineContext
        // A thread with no looper gets null from myLooper, so it counts as off the main thread.
        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
        val adContainerView = if (isMainThread) {
            val viewParams = viewHolder.getViewParams()
            val context = viewHolder.view.getContext()
            AdContainerView(context, viewParams).also {
                // Android throws IllegalStateException if the holder's view already has a parent.
                it.addView(viewHolder.view)
            }
        } else {
            withContext(handlerDispatcher,
                AdViewBlock(viewHolder, null)) as AdContainerView
        }
        // The callback gets the same container that the view was just added to.
        val callback = AdViewCallback(viewHolder, adContainerView)
        return AdViewResult(callback)
    }
}
