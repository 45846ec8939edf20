/*
 * Provides the single default coroutine dispatcher, whose CoroutineScheduler is built once in the
 * static initializer from the TasksKt pool sizes, keep-alive time and name. Dispatching is
 * inherited from SchedulerDispatcher, which forwards each block to that scheduler.
 * IoDispatcherImpl sends its blocks to this same scheduler, and close always throws instead of
 * shutting it down.
 */
package app.concurrent.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.internal.NamedDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public final class DefaultDispatcher extends SchedulerDispatcher {

    public static final DefaultDispatcher INSTANCE;

    static {
        int coreThreads = TasksKt.CORE_POOL_SIZE;
        int maxThreads = TasksKt.MAX_POOL_SIZE;
        long idleThreadKeepAliveNs = TasksKt.IDLE_WORKER_KEEP_ALIVE_NS;
        String name = TasksKt.DEFAULT_SCHEDULER_NAME;
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        // The scheduler field is set before INSTANCE is assigned, so code reading INSTANCE after
        // class initialization never sees a null scheduler.
        dispatcher.scheduler = new CoroutineScheduler(coreThreads, maxThreads, idleThreadKeepAliveNs, name);
        INSTANCE = dispatcher;
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        // Throws for a parallelism below 1 before any view is built.
        LimitedDispatcherKt.checkParallelism(parallelism);
        // A pool with at most parallelism core threads already runs no more tasks than that, so this
        // dispatcher is returned, wrapped with the name if one is given.
        if (parallelism >= TasksKt.CORE_POOL_SIZE) {
            return name != null ? new NamedDispatcher(this, name) : this;
        } else {
            // Below the core pool size, the inherited implementation returns a view that runs at
            // most parallelism blocks of this dispatcher at once.
            return super.limitedParallelism(parallelism, name);
        }
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
