// Stand-in for kotlinx.coroutines' internal combine (not public API); no caller in the app reaches it.
package app.flowinternal;

import app.flow2.ArraySupplier;
import app.flow2.CombineTransform;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class Combiner {
    public static Object combine(FlowCollector collector, Continuation continuation, ArraySupplier supplier, CombineTransform transform, Flow[] flows) {
        throw new UnsupportedOperationException("combine is not available");
    }
}
