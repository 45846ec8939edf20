/*
 * Builds one callback flow for each controller that matches the work spec, merges them, and drops
 * consecutive equal states. Each remaining state goes to the listener through a kind-0
 * ConstraintsCollector.
 */
package app.flow

import ui.access.FilterBase
import app.constraint.FilterFlow
import app.model.SemanticsNode
import app.animation.WrappedHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class ConstraintsTrackingLambda(
    val tracker: WrappedHolder,
    val workSpec: SemanticsNode?,
    val listener: ConstraintsListener
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {

        val wrapped = tracker.wrapped
        // Assumes the holder wraps a list of FilterBase; any other content fails the cast at first
        // use.
        val constraintControllers = wrapped as List<FilterBase>

        // Controllers that do not match the spec contribute no flow.
        val mapped = constraintControllers.filter { it.matches(workSpec) }

        val flows =
            mapped.map {
                callbackFlow<ConstraintsState>(
                    FilterFlow(it)
                )
            }

        // distinctUntilChanged ensures the listener only hears about states that differ from the
        // previous one.
        val merge = FlowSourceArray(flows.toList().toTypedArray(), 0).distinctUntilChanged()

        // Suspends until the merged flow ends or the enclosing job is cancelled.
        merge.collect(
            ConstraintsCollector(
                0,
                listener,
                workSpec
            )
        )
    }
}
