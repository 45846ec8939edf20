package app.language;

import app.continuations.ContinuationBase;

import app.flow.ConstraintsCollector;

import app.suspension.ContinuationHandle;

/**
 * Continuation frame that resumes ConstraintsCollector.emit after a suspension.
 */
public final class EmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ConstraintsCollector collector;

    public EmitContinuation(ConstraintsCollector constraintsCollector, ContinuationHandle continuation) {
        super(continuation);
        this.collector = constraintsCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the label as a resumption, so emit continues this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
