/*
 * A Flow whose collect routes to one of five pipelines picked by kind, each pairing the sources
 * object with a collector or combiner built around the transform object. The kind fixes how
 * sources and transform are cast, so they must be passed together with a matching kind, otherwise
 * collect fails with a ClassCastException.
 */
package app.language;

import kotlin.Unit;

import app.flow.ConstraintsCollector;

import app.flow2.ArraySupplier;


import app.flow2.CombineTransform;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.SharedFlow;

import app.flow2.TransformingCollector;

import app.flowinternal.Combiner;

import app.delegate.DelegatingHandler;

import app.editor.EditorViewHolder;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class CombinedFlow implements Flow {
    public final int kind;
    public final Object sources;
    public final Object transform;

    public CombinedFlow(int kind, Object sources, Object transform) {
        this.kind = kind;
        this.sources = sources;
        this.transform = transform;
    }

    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        Unit unitValue = Unit.INSTANCE;
        // Each kind pairs a different upstream with its own collector.
        switch (this.kind) {
            case 0:
                result = ((Flow) this.sources).collect(new ConstraintsCollector(4, collector, (DelegatingHandler) this.transform), continuation);
                break;
            case 1:
                result = ((SharedFlow) this.sources).collect(new ConstraintsCollector(6, collector, (EditorViewHolder) this.transform), continuation);
                break;
            case 2:
                result = ((Flow) this.sources).collect(new TransformingCollector(collector, (Function2) this.transform, 0), continuation);
                break;
            case 3:
                // Kind 3 expects sources to be a Flow array and combines the values of all of them
                // through the three-argument transform.
                result = Combiner.combine(collector, continuation, ArraySupplier.INSTANCE, new CombineTransform(null, (Function3) this.transform, 1), (Flow[]) this.sources);
                break;
            default:
                result = ((Flow) this.sources).collect(new TransformingCollector(collector, (Function2) this.transform, 1), continuation);
                break;
        }
        // Any completed result is reported as Unit; only the suspension marker is passed up, so
        // the caller knows collection is still in progress and will resume later.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return unitValue;
        }
        return result;
    }
}
