/*
 * Suspend lambda that captures one ConfigSource and returns it unchanged when run; create and
 * invokeSuspend both ignore the argument the lambda is invoked with.
 */
package sessions;

import base.Unit;

import coroutineimpl.SuspendLambda;

import coroutines.Continuation;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

public final class ConfigValueLambda extends SuspendLambda implements Function2 {
    public final ConfigSource $value;

    public ConfigValueLambda(ConfigSource configSource, Continuation continuation) {
        super(2, continuation);
        this.$value = configSource;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConfigValueLambda(this.$value, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to ConfigSource, so an argument of another type fails with
        // ClassCastException even though create then ignores it.
        return ((ConfigValueLambda) create((ConfigSource) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return this.$value;
    }
}
