/*
 * Wraps an upstream flow so that, after normal completion, the action receives a wrapper built
 * from the collector and the current context.
 */
package app.flow2

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Runs the action once the upstream completes, with the failure cause or null.
internal class SafeFlowCollector(
    private val upstream: Flow<Any?>,
    private val action: suspend (Any, Throwable?) -> Unit,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector)
        } catch (t: Throwable) {
            // A failure goes to the hq call together with the action and is then rethrown, so the
            // caller still sees the original exception.
            hq.x1_2.e(hq.q2_2(t), action, t)
            throw t
        }
        val safe = iq.i0_2(collector, currentCoroutineContext())
        try {
            action(safe, null)
        } finally {
            // In finally, so the wrapper is released even when the action throws.
            safe.releaseIntercepted()
        }
    }
}
