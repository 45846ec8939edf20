package app.compresspdf;

import app.flow2.EventFlow;

import async.CoroutineScope;

import common.UnitValue;

import continuation.Resumable;

import coroutine.SuspendBlock;

import functions.ContentLambda;

import java.io.File;
import java.util.ArrayList;

import pdf.PageLoader;

import results.ResultKt;

import suspension.SuspendState;

/**
 * Coroutine body that loads a file's pages and publishes them to the view model's items state.
 */
public final class FileScaleContinuation extends SuspendBlock implements ContentLambda {
   public final File file;
   public final CompressPDFViewModel viewModel;

   public FileScaleContinuation(File file, CompressPDFViewModel viewModel, Resumable completion) {
      super(2, completion);
      this.file = file;
      this.viewModel = viewModel;
   }

   @Override
   public final Resumable create(Object value, Resumable completion) {
      return new FileScaleContinuation(this.file, this.viewModel, completion);
   }

   /**
    * Builds a fresh instance for this completion and runs it at once; the result is always Unit.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      ((FileScaleContinuation)create((CoroutineScope)scope, (Resumable)completion)).invokeSuspend(UnitValue.INSTANCE);
      return UnitValue.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result carries a failure, before any pages are loaded.
      ResultKt.throwOnFailure(result);
      // Load the file's pages at a scale of 2 and publish them as the new items.
      ArrayList pages = PageLoader.loadPages(this.file, 2.0F);
      EventFlow itemsState = this.viewModel.itemsState;
      itemsState.updateState(null, pages);
      return UnitValue.INSTANCE;
   }
}
