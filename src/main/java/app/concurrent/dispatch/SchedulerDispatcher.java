/*
 * Base for dispatchers backed by a CoroutineScheduler held in a public, non-final field that a
 * subclass must set before dispatch, dispatchYield or getExecutor is used. Both dispatch paths
 * ignore the context, pass false as the second flag and differ only in the third.
 */
package app.concurrent.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

import java.util.concurrent.Executor;

public abstract class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
    public CoroutineScheduler scheduler;

    @Override
    public Executor getExecutor() {
        return this.scheduler;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        this.scheduler.dispatch(block, false, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        this.scheduler.dispatch(block, false, true);
    }
}
