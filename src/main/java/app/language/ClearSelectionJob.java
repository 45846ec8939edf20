/*
 * Coroutine body that clears the selection mark on every LanguageItem in the activity's languages
 * list, then returns Unit; it never suspends. invoke builds a fresh instance through create for
 * each call and starts it with Unit as the resumed value.
 */
package app.language;

import com.brivenia.utilitites.LanguageActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ClearSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanguageActivity activity;

    public ClearSelectionJob(LanguageActivity languageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = languageActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearSelectionJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearSelectionJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Items are changed in place, so anything holding the same list sees the cleared flags;
        // the list must be non-null.
        for (LanguageItem languageItem : this.activity.languages) {
            languageItem.isSelected = false;
        }
        return Unit.INSTANCE;
    }
}
