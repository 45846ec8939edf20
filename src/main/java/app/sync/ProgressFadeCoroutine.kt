package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

// Cancels the previous blink job, then toggles the holder's alpha every 500 ms.
// When animation is off the alpha stays at 1 until cancelled; it is reset to 0 on exit.
internal suspend fun CoroutineScope.fadeProgress(
    job: Job?,
    holder: DocTypeChipViewHolder
) {
    // Joining waits for the old job's finally block to reset alpha to 0, so it cannot overwrite
    // the alpha set below.
    job?.apply {
        cancel()
        join()
    }

    try {
        holder.alpha.h(1.toFloat())
        if (!holder.animate) awaitCancellation()
        delay(500L)
        while (true) {
            holder.alpha.h(0.toFloat())
            delay(500L)
            holder.alpha.h(1.toFloat())
            delay(500L)
        }
    } finally {
        holder.alpha.h(0.toFloat())
    }
}
