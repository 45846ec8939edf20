// Stand-in for a kotlinx.coroutines flow-operator internal: emits each value mapped by the transform downstream.
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * When the transform suspends, downstream never gets its result here; kotlinx.coroutines emits it
 * on resumption.
 */
public final class TransformingCollector implements FlowCollector {
    private final FlowCollector downstream;
    private final Function2 transform;

    public TransformingCollector(FlowCollector downstream, Function2 transform, int kind) {
        this.downstream = downstream;
        this.transform = transform;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object mapped = transform.invoke(value, continuation);
        return mapped == CoroutineSingletons.COROUTINE_SUSPENDED ? mapped : downstream.emit(mapped, continuation);
    }
}
