package app.language;

import app.runtime.UnitValue;

import app.delegate.DelegatingHandler;

import app.results.ResultKt;

import app.billing.BillingEvent;

import app.billing.BillingPurchase;

import app.continuations.SuspendLambdaBase;

import app.functions.TwoArgFunction;

import app.intrinsics.SuspendState;

import app.suspension.ContinuationHandle;

/**
 * Coroutine body that stores value in the BillingEvent it receives, keyed by the handler's
 * delegate taken as a BillingPurchase.
 */
public final class ForwardSendJob extends SuspendLambdaBase implements TwoArgFunction {
    public Object receiver;
    public final DelegatingHandler holder;
    public final String value;

    public ForwardSendJob(DelegatingHandler delegatingHandler, String str, ContinuationHandle continuation) {
        super(2, continuation);
        this.holder = delegatingHandler;
        this.value = str;
    }

    @Override
    public final ContinuationHandle create(Object receiver, ContinuationHandle continuation) {
        ForwardSendJob forwardSendJob = new ForwardSendJob(this.holder, this.value, continuation);
        // The receiver must be kept on the new instance, because invokeSuspend casts and reads it.
        forwardSendJob.receiver = receiver;
        return forwardSendJob;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((ForwardSendJob) create((BillingEvent) receiver, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before the put.
        ResultKt.throwOnFailure(result);
        ((BillingEvent) this.receiver).put((BillingPurchase) this.holder.delegate, this.value);
        return UnitValue.INSTANCE;
    }
}
