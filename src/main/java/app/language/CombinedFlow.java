package app.language;

import app.runtime.UnitValue;

import app.flow.ConstraintsCollector;

import app.flow2.ArraySupplier;

import app.flow2.ChainedFlow;

import app.flow2.CombineTransform;

import app.flow2.FlowSource;

import app.flow2.FlowCollector;

import app.flow2.SharedFlowSource;

import app.flow2.TransformingCollector;

import app.flowinternal.Combiner;

import app.delegate.DelegatingHandler;

import app.editor.EditorViewHolder;

import app.functions.ThreeArgFunction;

import app.functions.TwoArgFunction;

import app.intrinsics.SuspendState;

import app.suspension.ContinuationHandle;

/**
 * One flow type with five behaviours chosen by kind. Sources and transform are cast per kind, so a
 * mismatched pair fails with ClassCastException on collect.
 */
public final class CombinedFlow implements FlowSource {
    public final int kind;
    public final Object sources;
    public final Object transform;

    public CombinedFlow(int kind, Object sources, Object transform) {
        this.kind = kind;
        this.sources = sources;
        this.transform = transform;
    }

    public final Object collect(FlowCollector collector, ContinuationHandle continuation) {
        Object result;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Each kind pairs a different upstream with its own collector.
        switch (this.kind) {
            case 0:
                result = ((FlowSource) this.sources).collect(new ConstraintsCollector(4, collector, (DelegatingHandler) this.transform), continuation);
                break;
            case 1:
                result = ((SharedFlowSource) this.sources).collect(new ConstraintsCollector(6, collector, (EditorViewHolder) this.transform), continuation);
                break;
            case 2:
                result = ((ChainedFlow) this.sources).collect(new TransformingCollector(collector, (TwoArgFunction) this.transform, 0), continuation);
                break;
            case 3:
                // Kind 3 expects sources to be an array of flows, combined through the
                // three-argument transform.
                result = Combiner.combine(collector, continuation, ArraySupplier.INSTANCE, new CombineTransform(null, (ThreeArgFunction) this.transform, 1), (FlowSource[]) this.sources);
                break;
            default:
                result = ((FlowSource) this.sources).collect(new TransformingCollector(collector, (TwoArgFunction) this.transform, 1), continuation);
                break;
        }
        // Any completed result is reported as Unit. Only the suspended marker passes through, so
        // the caller can wait.
        if (result != SuspendState.COROUTINE_SUSPENDED) {
            return unitValue;
        }
        return result;
    }
}
