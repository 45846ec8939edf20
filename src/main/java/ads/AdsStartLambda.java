/*
 * Suspend lambda that starts remote config initialization through AdConfig and completes with
 * Unit. Each create builds a fresh two-argument instance, and invoke runs it at once.
 */
package ads;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class AdsStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Any failure carried by the resume value is thrown before the remote config call, so
        // initialization only runs on a successful start.
        ResultKt.throwOnFailure(result);
        AdConfig.initRemoteConfig();
        return Unit.INSTANCE;
    }
}
