/*
 * Holds a suspended call's locals and its resume point for Processor.process. The fields keep the
 * maps, iterator, node, frame and values in use, and label records where execution continues.
 * invokeSuspend stores the resumed result, sets label's sign bit, and calls process again with
 * this object.
 */
package coroutine;

import java.util.Iterator;
import java.util.Map;

import continuations.ContinuationImpl;

import frames.Frame;

public final class ContinuationState extends ContinuationImpl {
    public int label;
    public Map source;
    public Iterator iterator;
    public Node node;
    public Frame frame;
    public Map target;
    public Object value;
    public Object result;
    public final Processor owner;

    public ContinuationState(Processor processor, ContinuationImpl completion) {
        super(completion);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
