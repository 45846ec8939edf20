/*
 * Continuation object for ConfigRefresher.refresh. Resuming stores the value in result, sets
 * label's sign bit, and calls refresh again with a null first argument and this continuation.
 */
package sessions;

import coroutineimpl.ContinuationImpl;

public final class ConfigRefreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigRefresher this$0;

    public ConfigRefreshContinuation(ConfigRefresher configRefresher, ContinuationImpl completion) {
        super(completion);
        this.this$0 = configRefresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the owner
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(null, this);
    }
}
