/*
 * Handles each split-PDF result value for a SplitPDFActivity. create stores the incoming value in
 * result, and invoke builds a fresh instance per value and runs it at once. invokeSuspend ignores
 * null. Otherwise it dismisses the loading dialog, clears the view model's splitResult, and either
 * reports failure with a toast or opens a success dialog for the produced file.
 */
package app.solrimex;

import android.widget.Toast;

import com.brivenia.editorSDK.ConversionSuccessDialog;
import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity;

import kotlin.Result;
import kotlin.Unit;

import ea.ItemSelectHandler;

import app.analytics.AnalyticsHelper;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import java.io.File;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SplitPdfResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value passed to create; invokeSuspend reads it as a Result.
     */
    public Object result;
    public final SplitPDFActivity activity;

    public SplitPdfResultCoroutine(SplitPDFActivity splitPDFActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splitPDFActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SplitPdfResultCoroutine splitPdfResultCoroutine = new SplitPdfResultCoroutine(this.activity, continuation);
        splitPdfResultCoroutine.result = obj;
        return splitPdfResultCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplitPdfResultCoroutine splitPdfResultCoroutine = (SplitPdfResultCoroutine) create((Result) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        splitPdfResultCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Result result2 = (Result) this.result;
        // Null is both the flow's starting value and what this method writes back below, so it
        // must be skipped to avoid acting twice.
        if (result2 != null) {
            SplitPDFActivity splitPDFActivity = this.activity;
            splitPDFActivity.loadingDialog.dismissAllowingStateLoss();
            // A state flow replays its current value to new collectors, so clearing it keeps a
            // finished result from being handled again.
            splitPDFActivity.getViewModel().splitResult.setValue(null);
            Object obj2 = LoadOptionsCoroutineKt.resultValue(result2);
            if (obj2 instanceof Throwable) {
                AnalyticsHelper.logEvent("event_app_android_split_pdf_screen_process_failed", null);
                Toast.makeText(splitPDFActivity, "PDF conversion failed", Toast.LENGTH_SHORT).show();
            } else {
                AnalyticsHelper.logEvent("event_app_android_split_pdf_screen_process_done", null);
                // On this branch the unwrapped value is not a Throwable, so the call passes and
                // the value is used as the output File.
                ResultKt.throwOnFailure(obj2);
                File file = (File) obj2;
                ConversionSuccessDialog conversionSuccessDialog = new ConversionSuccessDialog(new ItemSelectHandler(23, splitPDFActivity, file));
                conversionSuccessDialog.show(splitPDFActivity.getSupportFragmentManager(), "SuccessDialog");
            }
        }
        return Unit.INSTANCE;
    }
}
