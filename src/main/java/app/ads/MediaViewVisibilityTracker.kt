/*
 * Checks each visibility report for a media view against the view's bounds. When the report's
 * conditions hold, it notifies every observer through coroutines launched in the shared scope. It
 * returns Unit in every case.
 */
package app.ads

import ads_mobile_sdk.BaseEventForwarder
import ads_mobile_sdk.ForwardBlock
import ads_mobile_sdk.MediaViewVisibleEvent
import ads_mobile_sdk.VisibilityState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MediaViewVisibilityTracker(
    scope: CoroutineScope,
    observers: Map<*, *>,
) : BaseEventForwarder(scope, observers), VisibilityListener {
    override suspend fun onVisibilityChanged(state: VisibilityState): Any? {
        val height = state.bounds.height()
        val width = state.bounds.width()
        // A clip counts only when its width and height both equal the view's bounds; with bounds
        // 100x50, a 100x50 clip qualifies but a 100x40 clip does not.
        val fullyClipped = state.hasClip && state.clipBounds.height() == height
                && state.clipBounds.width() == width
        // Same size rule as the clip, applied to otherBounds and only when hasOther is set.
        val fullyObscured = state.hasOther && state.otherBounds.height() == height
                && state.otherBounds.width() == width
        // Both conditions must hold; otherwise no event is sent.
        if (fullyClipped and fullyObscured) {
            observers.forEach { pair ->
                scope.launch(
                    EmptyCoroutineContext,
                    block = ForwardBlock(MediaViewVisibleEvent(
                        "onMediaViewFullyVisible",
                        pair.key,
                        pair.value,
                        null
                    ), null)
                )
            }
        }
        return Unit
    }
}
