/*
 * Suspend lambda that initializes the SDK and then AppMetrica analytics for one captured
 * application. create copies that application into a new instance bound to the given continuation.
 * invoke builds that instance and runs invokeSuspend straight away, which makes both calls in
 * order without suspending.
 */
package ads;

import app.analytics.AnalyticsHelper;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import startup.SdkInitializer;

public final class AdsInitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsApplicationBase application;

    public AdsInitLambda(AdsApplicationBase adsApplicationBase, Continuation continuation) {
        super(2, continuation);
        this.application = adsApplicationBase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdsInitLambda(this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AdsInitLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so neither initializer runs after a failed
        // resume.
        ResultKt.throwOnFailure(result);
        AdsApplicationBase app = this.application;
        SdkInitializer.initialize(app);
        AnalyticsHelper.INSTANCE.initializeAppMetrica(app);
        return Unit.INSTANCE;
    }
}
