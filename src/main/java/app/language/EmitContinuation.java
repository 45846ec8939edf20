/*
 * Continuation that lets ConstraintsCollector.emit suspend and resume: it keeps the resumed value
 * and the step label, and on resumption re-enters emit with itself.
 */
package app.language;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.ConstraintsCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    /**
     * Holds the outcome the suspension resumed with, which may be a failure.
     */
    public Object result;
    public int label;
    public final ConstraintsCollector collector;

    public EmitContinuation(ConstraintsCollector constraintsCollector, Continuation continuation) {
        super(continuation);
        this.collector = constraintsCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
