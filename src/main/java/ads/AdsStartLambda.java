package ads;

import base.Unit;

import coroutineimpl.SuspendLambda;

import coroutines.Continuation;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

import scope.CoroutineScope;

/**
 * Same work as AdsSplashLambda: it starts remote config loading and completes without suspending.
 */
public final class AdsStartLambda extends SuspendLambda implements Function2 {
    public AdsStartLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdsStartLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AdsStartLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AdConfig.initRemoteConfig();
        return Unit.INSTANCE;
    }
}
