/*
 * Continuation object for ConfigLoader.load. On resume it keeps the incoming value in result,
 * marks label, and calls load again with itself, so load can continue from the state kept in these
 * fields.
 */
package sessions;

import coroutineimpl.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public ConfigLoader L$0;
    public int label;
    public final ConfigLoader owner;
    public Object result;

    public ConfigLoadContinuation(ConfigLoader configLoader, ContinuationImpl completion) {
        super(completion);
        this.owner = configLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the owner
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
