/*
 * Coroutine body that renders a file's pages and stores them in the view model's items state flow.
 * create copies the file and view model into a fresh instance bound to the new completion. invoke
 * runs that instance once and returns Unit. invokeSuspend does all the work synchronously and
 * returns Unit, never the suspended marker.
 */
package app.compresspdf;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;

import pdf.PageLoader;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FileScaleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final File file;
   public final CompressPDFViewModel viewModel;

   public FileScaleContinuation(File file, CompressPDFViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.file = file;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FileScaleContinuation(this.file, this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ((FileScaleContinuation)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure delivered as the resumed result before any page loading starts.
      ResultKt.throwOnFailure(result);
      // Load the file's pages at a scale of 2 and publish them as the new items.
      ArrayList pages = PageLoader.loadPages(this.file, 2.0F);
      MutableStateFlow itemsState = this.viewModel.getItemsState();
      // Replaces the whole list, so flow collectors receive the new pages as one value.
      itemsState.setValue(pages);
      return Unit.INSTANCE;
   }
}
