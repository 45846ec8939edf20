package app.concurrent.dispatch;

import coroutines.CoroutineDispatcher;
import coroutinesupport.NamedDispatcher;
import coroutinesupport.ParallelismUtils;

/**
 * The Dispatchers.Default singleton, backed by one Scheduler built from SchedulerConfig values.
 */
public final class DefaultDispatcher extends SchedulerDispatcher {

    public static final DefaultDispatcher INSTANCE;

    static {
        int coreThreads = SchedulerConfig.corePoolSize;
        int maxThreads = SchedulerConfig.maxPoolSize;
        long idleThreadKeepAliveNs = SchedulerConfig.idleKeepAliveNs;
        String name = SchedulerConfig.schedulerName;
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        // The arguments go in this order: name, core thread count, idle keep-alive in nanoseconds,
        // then max thread count.
        dispatcher.scheduler = new Scheduler(name, coreThreads, idleThreadKeepAliveNs, maxThreads);
        INSTANCE = dispatcher;
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        ParallelismUtils.checkParallelism(1);
        // A pool with at most one core thread already runs one task at a time, so this dispatcher
        // is returned, wrapped with the name if one is given.
        if (1 >= SchedulerConfig.corePoolSize) {
            return name != null ? new NamedDispatcher(this, name) : this;
        } else {
            return super.limitedParallelism(1, name);
        }
    }

    @Override
    public final void close() {
        // It is shared for the whole process, so it cannot be closed.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
