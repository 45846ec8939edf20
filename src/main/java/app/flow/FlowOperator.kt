package app.flow

import app.collect.ForwardingCollector
import app.flow2.c0_2
import app.flow2.s1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow whose behaviour depends on [kind]:
 * 0 combines the upstream flows, 1 and the default forward another flow through a
 * [ForwardingCollector], 2 emits each element of the upstream array, 3 emits the upstream value itself.
 */
class FlowOperator(val upstream: Any?, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val sources = upstream as Array<Flow<Any?>>
                // Arity 0 emits each combined array's first non-EMPTY value.
                val zipper = SuspendingFlowLambda(0)
                iq.b_2.a(collector, DispatchLambda(sources, 0), zipper, sources)
            }
            1 -> {
                // Kind 1 passes 0 to ForwardingCollector; the default branch passes 5 and collects
                // a different upstream type.
                val capture = ForwardingCollector(collector, 0)
                (upstream as c0_2<Any?>).collect(capture)
            }
            2 -> {
                val values = upstream as Array<Any?>
                // Emits in array order; an empty array emits nothing.
                for (value in values) {
                    collector.emit(value)
                }
            }
            3 -> {
                // Emits exactly once, null included.
                collector.emit(upstream)
            }
            else -> {
                val capture = ForwardingCollector(collector, 5)
                (upstream as s1_2<Any?>).collect(capture)
            }
        }
    }
}
