/*
 * Suspend lambda whose only work is one call to AdConfig.initRemoteConfig. create ignores the
 * scope argument and builds a new instance for the given continuation. invoke runs invokeSuspend
 * directly with Unit, and it returns Unit without suspending.
 */
package ads;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class AdsSplashLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The arity is the lambda's parameter count; create always passes 2, for scope and
     * continuation.
     */
    public AdsSplashLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdsSplashLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AdsSplashLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AdConfig.initRemoteConfig();
        return Unit.INSTANCE;
    }
}
