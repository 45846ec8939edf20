/*
 * Suspend lambda that logs a failed remote config fetch under the FirebaseSessions tag. create
 * keeps the invoked argument in L$0 on a fresh instance. invokeSuspend casts it to String, passes
 * it to LogHelper.logError after the fixed prefix, and then completes with Unit.
 */
package sessions;

import base.Unit;

import coroutineimpl.SuspendLambda;

import coroutines.Continuation;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import logging.LogHelper;

import results.ResultKt;

public final class RemoteConfigErrorLogger extends SuspendLambda implements Function2 {
    /**
     * Set only by create; holds the String argument that this run logs.
     */
    public Object L$0;

    public RemoteConfigErrorLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RemoteConfigErrorLogger continuation2 = new RemoteConfigErrorLogger(2, continuation);
        continuation2.L$0 = value;
        return continuation2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemoteConfigErrorLogger) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LogHelper.logError("Error failed to fetch the remote configs: ", (String) this.L$0, "FirebaseSessions");
        return Unit.INSTANCE;
    }
}
