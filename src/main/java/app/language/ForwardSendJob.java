/*
 * Coroutine body for a preferences edit: each invoke makes a fresh copy through create that
 * carries the MutablePreferences receiver, then runs it once without suspending. The handler and
 * string are fixed at construction and shared by every copy.
 */
package app.language;

import kotlin.Unit;

import app.delegate.DelegatingHandler;

import kotlin.ResultKt;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that stores value in the MutablePreferences it receives, keyed by the handler's
 * delegate taken as a Preferences.Key.
 */
public final class ForwardSendJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; it stays null on an instance built directly, so invokeSuspend must be
     * reached through invoke or create.
     */
    public Object receiver;
    public final DelegatingHandler holder;
    public final String value;

    public ForwardSendJob(DelegatingHandler delegatingHandler, String str, Continuation continuation) {
        super(2, continuation);
        this.holder = delegatingHandler;
        this.value = str;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // The receiver goes onto the new instance, not this one, so this object stays reusable as
        // a template.
        ForwardSendJob forwardSendJob = new ForwardSendJob(this.holder, this.value, continuation);
        forwardSendJob.receiver = receiver;
        return forwardSendJob;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((ForwardSendJob) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here before anything is written.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.receiver).set((Preferences.Key) this.holder.delegate, this.value);
        return Unit.INSTANCE;
    }
}
