/*
 * Continuation object for ConfigFetcher.fetch. Resuming records the value in result, sets label's
 * sign bit, and re-enters fetch with itself. L$0 and the Mutex in L$1 are fields that fetch can
 * keep across a suspension.
 */
package sessions;

import coroutineimpl.ContinuationImpl;

import sync.Mutex;

public final class RemoteConfigFetchContinuation extends ContinuationImpl {
    public Object L$0;
    public Mutex L$1;
    public Object result;
    public int label;
    public final ConfigFetcher owner;

    public RemoteConfigFetchContinuation(ConfigFetcher configFetcher, ContinuationImpl completion) {
        super(completion);
        this.owner = configFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the owner
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
