package app.language;

import com.brivenia.utilitites.LanguageActivity;

import app.continuations.SuspendLambdaBase;

import app.coroutines.CoroutineScope;

import app.functions.TwoArgFunction;

import app.intrinsics.SuspendState;

import app.results.ResultKt;

import app.runtime.UnitValue;

import app.suspension.ContinuationHandle;

/**
 * Coroutine body that clears the selection flag on every language of the activity. It never
 * suspends and always finishes with Unit.
 */
public final class ClearSelectionJob extends SuspendLambdaBase implements TwoArgFunction {
    public final LanguageActivity activity;

    public ClearSelectionJob(LanguageActivity languageActivity, ContinuationHandle continuation) {
        super(2, continuation);
        this.activity = languageActivity;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        return new ClearSelectionJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearSelectionJob) create((CoroutineScope) scope, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any item is changed.
        ResultKt.throwOnFailure(result);
        for (LanguageItem languageItem : this.activity.languages) {
            languageItem.isSelected = false;
        }
        return UnitValue.INSTANCE;
    }
}
