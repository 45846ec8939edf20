/*
 * Public face of the IO dispatcher: dispatch, dispatchYield and execute all go to one shared view
 * of IoDispatcherImpl, capped by the kotlinx.coroutines.io.parallelism system property.
 * limitedParallelism instead asks IoDispatcherImpl directly, so each view it returns gets its own
 * cap rather than drawing on the shared one.
 */
package app.concurrent.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorCoroutineDispatcher implements Executor {
    public static final CoroutineDispatcher dispatcher;
    /**
     * Created before the static block assigns dispatcher; this works because the instance methods
     * read dispatcher only when they are called.
     */
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    static {
        int b = SystemPropsKt.getAVAILABLE_PROCESSORS();
        // The property defaults to the larger of 64 and the processor count and must lie between 1
        // and Integer.MAX_VALUE; with 8 processors the cap is 64, with 96 it is 96.
        dispatcher = IoDispatcherImpl.INSTANCE.limitedParallelism(SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", 64 >= b ? 64 : b, 1, Integer.MAX_VALUE), null);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        return IoDispatcherImpl.INSTANCE.limitedParallelism(parallelism, name);
    }

    @Override
    public final Executor getExecutor() {
        return this;
    }

    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public final void execute(Runnable command) {
        // Executor callers supply no coroutine context, so the empty one is passed.
        dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        dispatcher.dispatchYield(context, block);
    }
}
