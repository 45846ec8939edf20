/*
 * StateCollector is a suspending two-argument block: invoking it with a producer copies it via
 * create with that producer stored, then runs the copy. The copy turns the state into a stream
 * through a StateReader and collects it into a StateForwarder that holds the producer, state and
 * target. invokeSuspend is a two-stage machine: stage 0 starts collection, and stage 1 handles a
 * later resume.
 */
package animation

import app.compose.ComposeState
import app.context.Resumable
import app.core.Done
import app.flow2.ValueStream
import app.function.BiCallable
import app.intrinsics.SuspendMarker
import app.result.ResultChecks
import app.runtime.Producer
import app.runtime.SnapshotFlows
import app.runtime.SnapshotTarget
import app.suspend.SuspendBlock

/**
 * Suspending block that collects the snapshot values of [state] and forwards them
 * to the producer it is started with.
 */
class StateCollector(
    @JvmField val state: ComposeState,
    @JvmField val target: SnapshotTarget,
    completion: Resumable?
) : SuspendBlock(2, completion), BiCallable {

    /**
     * 0 means not started and 1 means collection has begun; any other value makes a resume fail.
     */
    @JvmField
    var stage: Int = 0

    @JvmField
    var producer: Any? = null

    /**
     * Each invocation gets a fresh instance, so stage and producer are never shared between runs.
     */
    override fun create(value: Any?, completion: Resumable?): Resumable {
        val collector = StateCollector(state, target, completion)
        collector.producer = value
        return collector
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return (create(first as Producer?, second as Resumable?) as StateCollector).invokeSuspend(Done.VALUE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val stage = this.stage
        if (stage != 0) {
            if (stage != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume after suspension, a failed collection is rethrown here. Otherwise the
            // block completes with Done.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val producer = this.producer as Producer?
            val state = this.state
            val stream: ValueStream = SnapshotFlows.fromSnapshot(StateReader(state, 0))
            val forwarder = StateForwarder(producer, state, target, 0)
            // The stage is set before collect, so a later resume of this block goes to the stage 1
            // branch.
            this.stage = 1
            // The suspension marker is passed upward when collection suspends; a stream that
            // finishes at once falls through to Done.
            if (stream.collect(forwarder, this) == suspended) {
                return suspended
            }
        }
        return Done.VALUE
    }
}
