/*
 * A suspend function object that, each time it runs in a coroutine, snaps the animatable straight
 * to the back gesture's progress as reshaped by PredictiveBack.transform, with no animation in
 * between.
 */
package app.compose.content

import android.window.BackEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class BackEventProgressCollector(
    val animatable: Animatable<Float, AnimationVector1D>,
    val backEvent: BackEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val progress = backEvent.progress
        animatable.snapTo(PredictiveBack.transform(progress))
    }
}
