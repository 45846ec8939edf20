/*
 * Suspend lambda, bound to a splash activity, that resolves that activity's preferences DataStore
 * through PassPreferences and asks it for its data. create rebuilds the lambda around the same
 * activity for each new continuation, and invoke runs it immediately. invokeSuspend does not
 * collect the returned data, so it completes with Unit without suspending.
 */
package ads;

import kotlin.Unit;

import com.brivenia.ads_module.SplashForAdsActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import androidx.datastore.core.DataStore;

import kotlin.jvm.functions.Function2;

import app.subscription.PassPreferences;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.reflect.KProperty;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class SplashAdLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity given to the preferences lookup, kept so create can pass it into every new
     * instance.
     */
    public final SplashForAdsActivity activity;

    public SplashAdLoadLambda(SplashForAdsActivity splashForAdsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashForAdsActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashAdLoadLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SplashAdLoadLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SplashForAdsActivity activity = this.activity;
        // Resolve the delegated data store for this activity and request its data
        ((DataStore) PassPreferences.INSTANCE.getPreferencesDataStore(activity)).getData();
        return Unit.INSTANCE;
    }
}
