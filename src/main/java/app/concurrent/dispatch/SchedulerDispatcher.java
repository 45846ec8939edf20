package app.concurrent.dispatch;

import continuations.CoroutineContext;
import coroutines.ExecutorCoroutineDispatcher;

/**
 * Sends all work to its scheduler, which must be set before the first dispatch.
 */
public abstract class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
    public Scheduler scheduler;

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        Scheduler.dispatchWithDefaults(this.scheduler, block, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        Scheduler.dispatchWithDefaults(this.scheduler, block, 2);
    }
}
