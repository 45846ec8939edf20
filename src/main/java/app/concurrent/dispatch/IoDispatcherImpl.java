/*
 * Unbounded IO dispatcher that keeps no pool of its own: every block goes to the default
 * dispatcher's scheduler with the second flag true, where SchedulerDispatcher passes false, and
 * with the third flag set only for yields. The coroutine context is ignored.
 */
package app.concurrent.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.internal.NamedDispatcher;
import kotlinx.coroutines.scheduling.TasksKt;

public final class IoDispatcherImpl extends CoroutineDispatcher {
    public static final IoDispatcherImpl INSTANCE = new IoDispatcherImpl();

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        // The shared scheduler was built with MAX_POOL_SIZE as its thread limit, so at or above
        // that value no limiting view is needed.
        if (parallelism >= TasksKt.MAX_POOL_SIZE) {
            return name != null ? new NamedDispatcher(this, name) : this;
        } else {
            return super.limitedParallelism(parallelism, name);
        }
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        DefaultDispatcher.INSTANCE.scheduler.dispatch(block, true, false);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        DefaultDispatcher.INSTANCE.scheduler.dispatch(block, true, true);
    }

}
