/*
 * Starts constraint tracking for one spec on the given dispatcher under a fresh Job, which is
 * returned so the caller can cancel tracking.
 */
package app.flow

import app.logging.Tags
import app.model.SemanticsNode
import app.animation.WrappedHolder

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

val TAG: String = Tags.tagWithPrefix("WorkConstraintsTracker")

fun launchConstraintsTracking(
    controllers: WrappedHolder,
    spec: SemanticsNode?,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener
): CompletableJob {
    // The job is the parent of the new scope, so cancelling it cancels the tracking coroutine.
    val job = Job()

    CoroutineScope(dispatcher.plus(job)).launch(
        block = ConstraintsTrackingLambda(
            controllers,
            spec,
            listener
        )
    )

    return job
}
